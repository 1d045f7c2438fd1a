package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * This is one category that an item refers to. Lookups show it by its description.
 */
@Entity
public class Category
{
    @Id
    private String categoryCode;
    private String categoryDesc;

    @Override
    public String toString()
    {
        return categoryDesc;
    }
}
