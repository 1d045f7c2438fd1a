/*
 * Itemprice is a JPA entity for one price row of an item. It carries an effectivity date, a price,
 * a cost and a status code. Its itemCode field owns the join column behind Item.itempriceList.
 */
package entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * This is one price of an item, in force from its effectivity date.
 */
@Entity
public class Itemprice
{
    /**
     * The identity key comes from the database, so a new price has a null id until commit inserts
     * it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "itemCode")
    private Item itemCode;
    /**
     * TemporalType.DATE stores only the calendar date, so any time of day in the Date is not kept.
     */
    @Temporal(TemporalType.DATE)
    private Date effectivityDate;
    private Double price;
    private Double cost;
    private Character status;

    /**
     * This owning side decides which item the price row is written under. Adding to
     * Item.itempriceList alone does not set it.
     */
    public void setItemCode(Item itemCode)
    {
        this.itemCode = itemCode;
    }

    public Date getEffectivityDate()
    {
        return effectivityDate;
    }

    public void setEffectivityDate(Date effectivityDate)
    {
        this.effectivityDate = effectivityDate;
    }

    public Double getPrice()
    {
        return price;
    }

    public void setPrice(Double price)
    {
        this.price = price;
    }

    public Double getCost()
    {
        return cost;
    }

    public void setCost(Double cost)
    {
        this.cost = cost;
    }

    public void setStatus(Character status)
    {
        this.status = status;
    }
}
