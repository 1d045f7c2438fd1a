package renderer;

import java.text.SimpleDateFormat;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * This shows a date cell as MM/dd/yyyy, the pattern that DateEditor takes too.
 */
public class DateRenderer extends DefaultTableCellRenderer
{
    public static final String PATTERN = "MM/dd/yyyy";

    private final SimpleDateFormat dateFormat = new SimpleDateFormat(PATTERN);

    @Override
    protected void setValue(Object value)
    {
        this.setText(value == null ? "" : dateFormat.format(value));
    }
}
