package panel;

import converter.StatusConverter;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JPanel;

/**
 * This is the base of the panels that edit one entity. It holds the entity manager that the panel
 * and its lookups work through, and the components that are enabled together once an entity is
 * open.
 */
public abstract class BasePanel extends JPanel
{
    protected StatusConverter statusConverter = new StatusConverter();
    private EntityManager baseEntityManager;
    private final List<Component> baseEditableAlways = new ArrayList<Component>();

    public EntityManager getBaseEntityManager()
    {
        return baseEntityManager;
    }

    public void setBaseEntityManager(EntityManager baseEntityManager)
    {
        this.baseEntityManager = baseEntityManager;
    }

    public void addBaseEditableAlways(Component component)
    {
        baseEditableAlways.add(component);
    }

    /**
     * This enables or disables every component that was added with addBaseEditableAlways.
     */
    public void setBaseEditable(boolean editable)
    {
        for (Component component : baseEditableAlways)
            component.setEnabled(editable);
    }

    public abstract Object getEntity();

    public abstract void setEntity(Object entity);
}
