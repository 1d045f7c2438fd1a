/*
 * AmountRenderer formats each amount cell's value as text in a right-aligned table cell.
 */
package renderer;

import java.text.DecimalFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This shows an amount cell right-aligned as #,##0.00, so 1234.5 shows as 1,234.50.
 */
public class AmountRenderer extends DefaultTableCellRenderer
{
    private final DecimalFormat amountFormat = new DecimalFormat("#,##0.00");

    public AmountRenderer()
    {
        this.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value)
    {
        // A null cell shows as empty text instead of reaching DecimalFormat.format, which rejects
        // null.
        this.setText(value == null ? "" : amountFormat.format(value));
    }
}
