/*
 * A single test checks that ItemPanel keeps its fields disabled until an item is set and made
 * editable, and that it then shows the seeded FLOUR25 values with grouping and two decimals. It
 * then edits the text fields, the formatted fields and the status combo box, commits an empty
 * transaction and reads the item back through a new EntityManager. This proves the panel had
 * already written its edits into the managed Item.
 */
package panel;

import entity.Item;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ItemPanelTest
{
    @Test
    public void openedItemFillsTheFieldsAndItsEditsAreSaved() throws Exception
    {
        EntityManagerFactory factory = ShopTestSupport.createEntityManagerFactory();
        EntityManager entityManager = factory.createEntityManager();
        ItemPanel itemPanel = new ItemPanel(entityManager);
        JTextField itemDescField = ShopTestSupport.find(itemPanel, "itemDescField");
        JFormattedTextField sellingPrice1Field = ShopTestSupport.find(itemPanel, "sellingPrice1Field");
        JFormattedTextField costField = ShopTestSupport.find(itemPanel, "costField");
        JComboBox statusField = ShopTestSupport.find(itemPanel, "statusField");
        JTextField colorField = ShopTestSupport.find(itemPanel, "colorField");

        // Before an entity is set, the field is disabled.
        assertFalse(itemDescField.isEnabled());

        itemPanel.setEntity(entityManager.find(Item.class, "FLOUR25"));
        itemPanel.setBaseEditable(true);

        assertTrue(itemDescField.isEnabled());
        assertEquals("All-Purpose Flour", itemDescField.getText());
        assertEquals("25 kg sack", ((JTextField) ShopTestSupport.find(itemPanel, "itemSpecsField")).getText());
        assertEquals("1,234.50", sellingPrice1Field.getText());
        assertEquals("1,150.00", costField.getText());
        // The combo box shows a label, while the stored status is a single character, as the last
        // assertion shows.
        assertEquals("Active", statusField.getSelectedItem());

        // The formatted fields give back a Long for whole numbers, which must still be saved as a
        // Double.
        itemDescField.setText("Bread Flour");
        // The plain text fields get no commitEdit call, yet their text is still expected in the
        // stored item.
        colorField.setText("Cream");
        sellingPrice1Field.setText("99");
        // A formatted field's value changes only on commitEdit, so without this call the old price
        // would be saved.
        sellingPrice1Field.commitEdit();
        costField.setText("1,200.25");
        costField.commitEdit();
        statusField.setSelectedItem("Inactive");
        entityManager.getTransaction().begin();
        // The commit flushes only the changes the panel made to the managed Item.
        entityManager.getTransaction().commit();

        // A new manager reads from the database, not from the first manager's persistence context.
        Item item = factory.createEntityManager().find(Item.class, "FLOUR25");
        assertEquals("Bread Flour", item.getItemDesc());
        assertEquals("Cream", item.getColor());
        assertEquals(Double.valueOf(99), item.getSellingPrice1());
        assertEquals(Double.valueOf(1200.25), item.getCost());
        // Choosing "Inactive" is expected to store the character 'I'.
        assertEquals(Character.valueOf('I'), item.getStatus());
    }
}
