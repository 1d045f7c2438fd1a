package lookup;

import entity.Category;
import entity.Itemgroup;
import entity.Site;
import entity.Unitofmeasure;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import panel.BasePanel;

/**
 * This field shows the chosen entity of one lookup table, and its button lets the user pick
 * another. The entity property fires a property change on each pick, so a binding on it carries
 * the pick into the edited entity.
 */
public class BaseLookup extends JPanel
{
    /**
     * Each type names the entity that the lookup picks and the table that its rows come from.
     */
    public enum LookupType
    {
        Category(Category.class, "category"),
        Itemgroup(Itemgroup.class, "itemgroup"),
        Site(Site.class, "site"),
        Unitofmeasure(Unitofmeasure.class, "unitofmeasure");

        private final Class<?> entityClass;
        private final String tableName;

        LookupType(Class<?> entityClass, String tableName)
        {
            this.entityClass = entityClass;
            this.tableName = tableName;
        }
    }

    private final JTextField entityField = new JTextField();
    private final JButton lookupButton = new JButton("...");
    private Object entity;
    private String filter;
    private LookupType lookupType;

    public BaseLookup()
    {
        entityField.setEditable(false);
        lookupButton.setName("lookupButton"); // NOI18N
        lookupButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                lookupButtonActionPerformed(evt);
            }
        });

        this.setLayout(new BorderLayout());
        this.add(entityField, BorderLayout.CENTER);
        this.add(lookupButton, BorderLayout.EAST);
    }

    public Object getEntity()
    {
        return entity;
    }

    public void setEntity(Object entity)
    {
        Object oldEntity = this.entity;
        this.entity = entity;
        entityField.setText(entity == null ? "" : entity.toString());
        this.firePropertyChange("entity", oldEntity, entity);
    }

    public void setFilter(String filter)
    {
        this.filter = filter;
    }

    public void setLookupType(LookupType lookupType)
    {
        this.lookupType = lookupType;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        lookupButton.setEnabled(enabled);
    }

    private void lookupButtonActionPerformed(ActionEvent evt)
    {
        // The rows are read through the entity manager of the panel that holds this lookup, so a
        // pick is an entity of the same persistence context as the edited item.
        BasePanel basePanel = (BasePanel) SwingUtilities.getAncestorOfClass(BasePanel.class, this);
        String sql = "SELECT * FROM " + lookupType.tableName + " WHERE 1 = 1";

        // Only the item group table has the ItemGroupCode column that the filter names, so the
        // other types list all their rows.
        if (lookupType == LookupType.Itemgroup)
            sql += " " + filter;

        Object[] rows = basePanel.getBaseEntityManager().createNativeQuery(sql, lookupType.entityClass).getResultList().toArray();
        Object choice = JOptionPane.showInputDialog(this, null, lookupType.name(), JOptionPane.PLAIN_MESSAGE, null, rows, entity);

        // A dismissed list gives null and changes nothing.
        if (choice != null)
            this.setEntity(choice);
    }
}
