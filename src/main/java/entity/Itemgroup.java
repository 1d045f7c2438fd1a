package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * This is one item group that an item refers to. Lookups show it by its description.
 */
@Entity
public class Itemgroup
{
    @Id
    private String itemGroupCode;
    private String itemGroupDesc;

    @Override
    public String toString()
    {
        return itemGroupDesc;
    }
}
