/*
 * Itemitem is a JPA entity for one row of the item-to-item table. It holds two references to Item
 * in the item1 and item2 join columns, plus an order number and a Double quantity.
 */
package entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * This is one component of an item: item2 goes into item1 in the given quantity.
 */
@Entity
public class Itemitem
{
    /**
     * The database assigns the identity key, so id stays null until the row is inserted at commit.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "item1")
    private Item item1;
    @ManyToOne
    @JoinColumn(name = "item2")
    private Item item2;
    private Short seq;
    private Double quantity;

    /**
     * item1 is the owning side of Item.itemitemList, so it must point at the parent before the row
     * is saved.
     */
    public void setItem1(Item item1)
    {
        this.item1 = item1;
    }

    public Item getItem2()
    {
        return item2;
    }

    public void setItem2(Item item2)
    {
        this.item2 = item2;
    }

    public Short getSeq()
    {
        return seq;
    }

    public void setSeq(Short seq)
    {
        this.seq = seq;
    }

    public Double getQuantity()
    {
        return quantity;
    }

    public void setQuantity(Double quantity)
    {
        this.quantity = quantity;
    }
}
