/*
 * These tests open item FLOUR25 in an editable ItemPanel over a fresh seeded database and drive
 * its component table and its price table the way a user would, through the plus and minus
 * buttons, the item dialog and the cell editors. Nothing writes to the database directly: save
 * commits an empty transaction, so only the changes the panel has already made to the managed Item
 * get flushed. readBack then finds the item through a second EntityManager, so what it returns
 * comes from the database and not from the first manager's persistence context.
 */
package panel;

import entity.Item;
import entity.Itemitem;
import entity.Itemprice;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ItemPanelTablesTest
{
    /**
     * The factory is kept so readBack can open a second manager on the same database.
     */
    private EntityManagerFactory factory;
    private EntityManager entityManager;
    private ItemPanel itemPanel;

    @Before
    public void openItem()
    {
        // Each test gets a new database, so rows saved by one test never show up in the other.
        factory = ShopTestSupport.createEntityManagerFactory();
        entityManager = factory.createEntityManager();
        itemPanel = new ItemPanel(entityManager);
        itemPanel.setEntity(entityManager.find(Item.class, "FLOUR25"));
        // Without this call the panel's fields stay disabled, which ItemPanelTest checks.
        itemPanel.setBaseEditable(true);
    }

    private void save()
    {
        entityManager.getTransaction().begin();
        // The transaction is empty and only flushes what the panel already changed.
        entityManager.getTransaction().commit();
    }

    private Item readBack()
    {
        return factory.createEntityManager().find(Item.class, "FLOUR25");
    }

    /**
     * This types the text into the cell's editor and ends the edit, as a user pressing Enter.
     */
    private void editCell(JTable table, int row, int column, String text)
    {
        // The cast assumes every edited column uses a formatted text field as its editor, and
        // stopCellEditing is what passes the typed text on to the table model.
        table.editCellAt(row, column);
        ((JFormattedTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }

    /**
     * This clicks the plus button and picks the item with the given code in the item dialog, or
     * cancels the dialog when the code is null. A code that no row has presses OK with no row
     * chosen.
     */
    private void addComponent(final String itemCode) throws Exception
    {
        ShopTestSupport.clickAndAnswer(ShopTestSupport.find(itemPanel, "plusButton"), new ShopTestSupport.Answer()
        {
            public void answer(JDialog dialog)
            {
                JTable itemTable = ShopTestSupport.find(dialog, "itemTable");

                // Every row whose code matches gets selected, so with no match, including a null
                // code, the OK button is pressed with nothing selected.
                for (int row = 0; row < itemTable.getRowCount(); row++)
                {
                    if (itemTable.getValueAt(row, 0).equals(itemCode))
                        itemTable.setRowSelectionInterval(row, row);
                }
                ((JButton) ShopTestSupport.find(dialog, itemCode == null ? "cancelButton" : "okButton")).doClick();
            }
        });
    }

    @Test
    public void componentRowsAreAddedEditedRemovedAndSaved() throws Exception
    {
        JTable itemitemTable = ShopTestSupport.find(itemPanel, "itemitemTable");
        JButton minusButton = ShopTestSupport.find(itemPanel, "minusButton");

        // Of these four calls only SUGAR1 and MILK1 pick a row, so the row count of 2 shows that
        // cancelling and an empty OK both add nothing.
        this.addComponent("SUGAR1");
        this.addComponent(null);
        this.addComponent("NO SUCH ITEM");
        this.addComponent("MILK1");

        assertEquals(2, itemitemTable.getRowCount());
        // Column 0 holds the seq as a Short, and the second row added got 2.
        assertEquals((short) 2, itemitemTable.getValueAt(1, 0));
        assertEquals("Fresh Milk", itemitemTable.getValueAt(1, 1).toString());
        assertEquals("1 L carton", itemitemTable.getValueAt(1, 2));
        assertEquals("Liter", itemitemTable.getValueAt(1, 4));

        // A row added after an earlier one was removed follows the highest seq that is left.
        itemitemTable.setRowSelectionInterval(0, 0);
        // Row 0 is SUGAR1 with seq 1, so only MILK1 with seq 2 is left.
        minusButton.doClick();
        this.addComponent("SUGAR1");
        // The highest seq left is 2, so the new row gets 3, while the row count plus one would
        // give 2 again.
        assertEquals((short) 3, itemitemTable.getValueAt(1, 0));

        // The seq is set by hand to 4, and column 3 takes the quantity.
        this.editCell(itemitemTable, 1, 0, "4");
        this.editCell(itemitemTable, 1, 3, "2.50");
        itemitemTable.clearSelection();
        // With no row selected the minus button removes nothing, as the next assertion shows.
        minusButton.doClick();
        assertEquals(2, itemitemTable.getRowCount());
        itemitemTable.setRowSelectionInterval(0, 0);
        // This removes MILK1 and leaves only the edited SUGAR1 row.
        minusButton.doClick();
        assertEquals(1, itemitemTable.getRowCount());
        this.save();

        List<Itemitem> itemitemList = this.readBack().getItemitemList();
        assertEquals(1, itemitemList.size());
        // getItem2 is expected to be the component item, SUGAR1.
        assertEquals("SUGAR1", itemitemList.get(0).getItem2().getItemCode());
        assertEquals(Short.valueOf((short) 4), itemitemList.get(0).getSeq());
        assertEquals(Double.valueOf(2.5), itemitemList.get(0).getQuantity());
    }

    @Test
    public void priceRowsAreAddedEditedRemovedAndSaved() throws Exception
    {
        JTable itempriceTable = ShopTestSupport.find(itemPanel, "itempriceTable");
        JButton plusButton1 = ShopTestSupport.find(itemPanel, "plusButton1");
        JButton minusButton1 = ShopTestSupport.find(itemPanel, "minusButton1");

        plusButton1.doClick();
        plusButton1.doClick();
        // Dates are typed as MM/dd/yyyy, the same pattern the final assertion uses to parse them.
        this.editCell(itempriceTable, 0, 0, "12/01/2026");
        // The grouping comma is accepted, so this text gives the price 1234.5.
        this.editCell(itempriceTable, 0, 1, "1,234.50");
        this.editCell(itempriceTable, 0, 2, "1100");
        // Row 1 gets only a price, yet it is still stored by the save below.
        this.editCell(itempriceTable, 1, 1, "5");
        this.save();
        assertEquals(2, this.readBack().getItempriceList().size());

        // A row that is already stored is deleted at the next save.
        itempriceTable.clearSelection();
        minusButton1.doClick();
        assertEquals(2, itempriceTable.getRowCount());
        // Row 1 is the price-5 row, so only the row with the date and cost is kept.
        itempriceTable.setRowSelectionInterval(1, 1);
        minusButton1.doClick();
        this.save();

        List<Itemprice> itempriceList = this.readBack().getItempriceList();
        assertEquals(1, itempriceList.size());
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").parse("12/01/2026"), itempriceList.get(0).getEffectivityDate());
        assertEquals(Double.valueOf(1234.5), itempriceList.get(0).getPrice());
        assertEquals(Double.valueOf(1100), itempriceList.get(0).getCost());
    }
}
