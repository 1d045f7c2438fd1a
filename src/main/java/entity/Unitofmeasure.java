package entity;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * This is one unit of measure that an item refers to. Lookups show it by its description.
 */
@Entity
public class Unitofmeasure
{
    @Id
    private String unitOfMeasureCode;
    private String unitOfMeasureDesc;

    public String getUnitOfMeasureDesc()
    {
        return unitOfMeasureDesc;
    }

    @Override
    public String toString()
    {
        return unitOfMeasureDesc;
    }
}
