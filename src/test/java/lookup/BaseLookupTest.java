/*
 * These tests open the item FLOUR25 in an ItemPanel and enable it as Main does after Open. Each
 * test clicks one lookup's button and records the texts the input list offers. It then picks one
 * text or dismisses the list. The assertions check the offered list and whether the pick reached
 * the item's own reference.
 */
package lookup;

import entity.Item;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

import panel.ItemPanel;
import panel.ShopTestSupport;

import static org.junit.Assert.assertEquals;

public class BaseLookupTest
{
    private ItemPanel itemPanel;
    private Item item;
    /**
     * JUnit makes a new test instance for each test, so choices starts empty in each test.
     */
    private final List<String> choices = new ArrayList<String>();

    @Before
    public void openItem()
    {
        EntityManager entityManager = ShopTestSupport.createEntityManagerFactory().createEntityManager();
        itemPanel = new ItemPanel(entityManager);
        item = entityManager.find(Item.class, "FLOUR25");
        itemPanel.setEntity(item);
        itemPanel.setBaseEditable(true);
    }

    /**
     * This clicks the button of the named lookup, keeps the texts of its choices and picks the
     * one with the given text, or dismisses the list when the text is null.
     */
    private void pick(String lookupName, final String choice) throws Exception
    {
        BaseLookup lookup = ShopTestSupport.find(itemPanel, lookupName);
        JButton lookupButton = ShopTestSupport.find(lookup, "lookupButton");

        ShopTestSupport.clickAndAnswer(lookupButton, new ShopTestSupport.Answer()
        {
            public void answer(JDialog dialog)
            {
                JComboBox comboBox = ShopTestSupport.find(dialog, "OptionPane.comboBox");

                for (int i = 0; i < comboBox.getItemCount(); i++)
                {
                    choices.add(comboBox.getItemAt(i).toString());

                    // choices.get(i) is the i-th text only because choices was empty when this
                    // pick began. A second pick in one test would compare against the wrong
                    // entries.
                    if (choices.get(i).equals(choice))
                        comboBox.setSelectedIndex(i);
                }

                // Setting CLOSED_OPTION closes the pane without an input value, so showInputDialog
                // returns null and BaseLookup leaves its entity alone.
                if (choice == null)
                    ((JOptionPane) dialog.getContentPane().getComponent(0)).setValue(JOptionPane.CLOSED_OPTION);
                else
                    ((JButton) ShopTestSupport.find(dialog, "OptionPane.button")).doClick();
            }
        });
    }

    @Test
    public void itemGroupLookupLeavesOutBreadsAndCakesAndSetsThePick() throws Exception
    {
        this.pick("itemGroupCodeField", "Dairy");

        // Only the item-group lookup appends the filter to its query, so its list is narrowed
        // while the warehouse test below sees every row.
        assertEquals("[Flour, Sugar and Sweeteners, Dairy]", choices.toString());
        // The item itself changed, so the lookup's entity property change was carried into
        // Item.setItemGroupCode.
        assertEquals("Dairy", item.getItemGroupCode().toString());
    }

    @Test
    public void warehouseLookupListsAllRowsAndSetsThePick() throws Exception
    {
        this.pick("siteCodeField", "Cold Storage");

        assertEquals("[Main Warehouse, Store Room, Cold Storage]", choices.toString());
        assertEquals("Cold Storage", item.getSiteCode().toString());
    }

    @Test
    public void dismissedUnitLookupKeepsTheUnit() throws Exception
    {
        this.pick("unitField", null);

        assertEquals("[Piece, Kilogram, Bag, Liter]", choices.toString());
        // Bag is the unit the item had before the list was dismissed, so no change reached the
        // item.
        assertEquals("Bag", item.getBuyUnit().toString());
    }
}
