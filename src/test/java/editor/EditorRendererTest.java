/*
 * These tests drive each FormattedEditor as a table would: they start an edit with a cell value,
 * set the field's text, and read back what getCellEditorValue commits. They also render sample
 * values and check the label text and alignment.
 */
package editor;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.Test;

import renderer.AmountRenderer;
import renderer.DateRenderer;

import static org.junit.Assert.assertEquals;

public class EditorRendererTest
{
    /**
     * This starts an edit of a cell that holds the old value, types the text and returns what the
     * editor hands the table.
     */
    private Object edit(FormattedEditor editor, Object oldValue, String text)
    {
        JFormattedTextField field = (JFormattedTextField) editor.getTableCellEditorComponent(null, oldValue, false, 0, 0);
        // The text is set without committing, so the parse happens only in getCellEditorValue's
        // commitEdit.
        field.setText(text);
        return editor.getCellEditorValue();
    }

    private JLabel render(DefaultTableCellRenderer renderer, Object value)
    {
        // A real JTable is passed because DefaultTableCellRenderer reads the table's colours and
        // font.
        return (JLabel) renderer.getTableCellRendererComponent(new JTable(), value, false, false, 0, 0);
    }

    @Test
    public void editorsHandTheTableTheirValueClass() throws Exception
    {
        // The date is parsed with the same MM/dd/yyyy pattern as DateRenderer.PATTERN.
        Date date = new SimpleDateFormat("MM/dd/yyyy").parse("12/01/2026");

        assertEquals(Short.valueOf((short) 3), this.edit(new ShortEditor("#"), null, "3"));
        assertEquals(Double.valueOf(1234.5), this.edit(new DoubleEditor("#,##0.00"), null, "1,234.5"));
        // "2" has no decimals, yet the result is Double 2.0 because createNumberFormatter sets
        // Double as the value class.
        assertEquals(Double.valueOf(2), this.edit(new DoubleEditor("#,##0.00"), null, "2"));
        assertEquals(date, this.edit(new DateEditor(), null, "12/01/2026"));
    }

    @Test
    public void editorsShowTheCellValueAndKeepItForUnreadableText()
    {
        DoubleEditor editor = new DoubleEditor("#,##0.00");
        JFormattedTextField field = (JFormattedTextField) editor.getTableCellEditorComponent(null, 2.5, false, 0, 0);

        // setValue(2.5) formats through #,##0.00, which gives the text 2.50.
        assertEquals("2.50", field.getText());
        // "abc" makes commitEdit throw ParseException, so the field keeps 2.5 and the editor
        // returns it.
        assertEquals(Double.valueOf(2.5), this.edit(editor, 2.5, "abc"));
    }

    @Test
    public void renderersShowDatesAndAmountsInTheirPatterns() throws Exception
    {
        JLabel amount = this.render(new AmountRenderer(), 1234.5);

        assertEquals("12/01/2026", this.render(new DateRenderer(), new SimpleDateFormat("MM/dd/yyyy").parse("12/01/2026")).getText());
        assertEquals("", this.render(new DateRenderer(), null).getText());
        assertEquals("1,234.50", amount.getText());
        assertEquals(SwingConstants.RIGHT, amount.getHorizontalAlignment());
    }
}
