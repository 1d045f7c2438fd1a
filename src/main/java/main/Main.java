package main;

import entity.Item;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import lookup.ItemDialog;

import panel.ItemPanel;

/**
 * This starts the program: a frame that holds the item panel, with Open to pick the item to edit
 * and Save to write every change made through the panel's entity manager.
 */
public class Main extends JFrame
{
    private final EntityManager entityManager;
    private ItemPanel itemPanel;
    private JButton openButton;
    private JButton saveButton;

    public Main(EntityManager entityManager)
    {
        super("Item");
        this.entityManager = entityManager;
        this.initComponents();
    }

    private void initComponents()
    {
        itemPanel = new ItemPanel(entityManager);

        openButton = new JButton("Open");
        openButton.setName("openButton"); // NOI18N
        openButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                openButtonActionPerformed(evt);
            }
        });

        saveButton = new JButton("Save");
        saveButton.setName("saveButton"); // NOI18N
        saveButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                saveButtonActionPerformed(evt);
            }
        });

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(openButton);
        buttonPanel.add(saveButton);

        this.add(itemPanel, BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.pack();
    }

    private void openButtonActionPerformed(ActionEvent evt)
    {
        ItemDialog dialog = new ItemDialog(this, null, entityManager);
        dialog.loadData();
        dialog.setVisible(true);

        // The fields stay disabled until an item is open, since they have nothing to edit before.
        if (dialog.getPrimaryKey() != null)
        {
            itemPanel.setEntity(entityManager.find(Item.class, dialog.getPrimaryKey()));
            itemPanel.setBaseEditable(true);
        }
    }

    private void saveButtonActionPerformed(ActionEvent evt)
    {
        // The entity manager has tracked every edit, added row and removed row since the last
        // save, so an empty transaction writes them all.
        entityManager.getTransaction().begin();
        entityManager.getTransaction().commit();
    }

    public static void main(String[] args)
    {
        final EntityManager entityManager = Persistence.createEntityManagerFactory("shopPU").createEntityManager();

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                new Main(entityManager).setVisible(true);
            }
        });
    }
}
