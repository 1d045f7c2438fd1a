package panel;

import entity.Item;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This holds the item that the panel edits. It fires a property change when the item is
 * replaced, so that the bindings on ${item...} show the new item. Beans Binding only listens to
 * a bean that has both the add and the remove method.
 */
public class EntityContainer
{
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private Item item;

    public Item getItem()
    {
        return item;
    }

    public void setItem(Item item)
    {
        Item oldItem = this.item;
        this.item = item;
        changeSupport.firePropertyChange("item", oldItem, item);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        changeSupport.removePropertyChangeListener(listener);
    }
}
