package editor;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.text.NumberFormatter;

/**
 * This edits a table cell in a formatted field, so the table gets back the value that the
 * formatter parses from the text rather than the text itself.
 */
public class FormattedEditor extends DefaultCellEditor
{
    private final JFormattedTextField formattedField;

    public FormattedEditor(JFormattedTextField.AbstractFormatter formatter)
    {
        super(new JFormattedTextField(formatter));
        formattedField = (JFormattedTextField) this.getComponent();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        super.getTableCellEditorComponent(table, value, isSelected, row, column);
        formattedField.setValue(value);
        return formattedField;
    }

    /**
     * Text that the formatter can't parse keeps the value that the cell had.
     */
    @Override
    public Object getCellEditorValue()
    {
        try
        {
            formattedField.commitEdit();
        }
        catch (ParseException ex)
        {
            // The field keeps its last valid value, which is handed back below.
        }
        return formattedField.getValue();
    }

    /**
     * The formatter parses the text with the pattern and hands back the given Number class.
     */
    protected static NumberFormatter createNumberFormatter(String pattern, Class<? extends Number> valueClass)
    {
        NumberFormatter formatter = new NumberFormatter(new DecimalFormat(pattern));
        formatter.setValueClass(valueClass);
        return formatter;
    }
}
