package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * This is one warehouse that an item refers to. Lookups show it by its description.
 */
@Entity
public class Site
{
    @Id
    private String siteCode;
    private String siteDesc;

    @Override
    public String toString()
    {
        return siteDesc;
    }
}
