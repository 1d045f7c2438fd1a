/*
 * ItemDialog shows the items in a read-only table bound to an observable list. The constructor
 * does not load the list, so callers call loadData before setVisible. Because the dialog is modal,
 * setVisible returns only after OK, Cancel or closing disposes it. The caller then reads
 * getPrimaryKey. Main follows this order and looks up the item with the key.
 */
package lookup;

import entity.Item;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * This modal dialog lists the items by code and description. OK keeps the item code of the chosen
 * row; Cancel, closing, or OK with no row chosen leave the primary key null.
 */
public class ItemDialog extends JDialog
{
    private final String filter;
    private final EntityManager entityManager;
    /**
     * The list is observable so the table binding sees clear and addAll and redraws its rows.
     */
    private final List<Item> itemList = ObservableCollections.observableList(new ArrayList<Item>());
    private JTable itemTable;
    private JButton okButton;
    private JButton cancelButton;
    /**
     * This stays null unless OK is pressed while a row is selected.
     */
    private String primaryKey;

    public ItemDialog(Frame parent, String filter, EntityManager entityManager)
    {
        // The true makes the dialog modal, which is what blocks the caller's setVisible until
        // dispose.
        super(parent, "Items", true);
        this.filter = filter;
        this.entityManager = entityManager;
        this.initComponents();
        this.setLocationRelativeTo(parent);
    }

    private void initComponents()
    {
        itemTable = new JTable();
        itemTable.setName("itemTable"); // NOI18N

        // READ copies list changes into the table only, and setEditable(false) stops cell edits on
        // both columns.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, itemList, itemTable);
        jTableBinding.addColumnBinding(ELProperty.create("${itemCode}")).setColumnName("Code");
        jTableBinding.addColumnBinding(ELProperty.create("${itemDesc}")).setColumnName("Description");
        jTableBinding.setEditable(false);
        jTableBinding.bind();

        okButton = new JButton("OK");
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton = new JButton("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                ItemDialog.this.dispose();
            }
        });

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        this.add(new JScrollPane(itemTable), BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);
        // Closing the window disposes it like Cancel, so primaryKey stays null.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.pack();
    }

    /**
     * This fills the list with the items that the filter lets through, or with all items when
     * the filter is null.
     */
    public void loadData()
    {
        String sql = "SELECT * FROM item WHERE 1 = 1";

        // The filter is appended as raw SQL after "WHERE 1 = 1", so it must start with a
        // connective, as in "AND ..." giving "SELECT * FROM item WHERE 1 = 1 AND ...".
        if (filter != null)
            sql += " " + filter;

        // Clearing first means a second loadData replaces the rows instead of appending
        // duplicates.
        itemList.clear();
        itemList.addAll(entityManager.createNativeQuery(sql, Item.class).getResultList());
    }

    public String getPrimaryKey()
    {
        return primaryKey;
    }

    private void okButtonActionPerformed(ActionEvent evt)
    {
        if (itemTable.getSelectedRow() != -1)
            primaryKey = itemList.get(itemTable.convertRowIndexToModel(itemTable.getSelectedRow())).getItemCode();

        this.dispose();
    }
}
