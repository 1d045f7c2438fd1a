/*
 * Item is a JPA entity whose plain fields map to columns of the same names. Its four @ManyToOne
 * fields hold whole entities and store their keys in the named join columns. Its two @OneToMany
 * lists are the inverse side of the relations that Itemitem.item1 and Itemprice.itemCode own. The
 * setters carry edited values in, and the list getters give callers the collections to change.
 */
package entity;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * This is one stock item. Its component items and its prices are owned by it, so they are
 * written and removed together with it.
 */
@Entity
public class Item
{
    /**
     * itemCode has a getter but no setter. Main passes the code from ItemDialog's chosen row to
     * find, which loads the item under this key.
     */
    @Id
    private String itemCode;
    private String itemDesc;
    private String itemSpecs;
    private String color;
    private String size;
    private String productCode;
    private String seriesCode;
    /**
     * StatusConverter shows 'A' as Active and any other code as Inactive, and writes back 'A' or
     * 'I'.
     */
    private Character status;
    private Double cost;
    private Double sellingPrice1;
    /**
     * Each setter below takes an entity, not a code. A pick from BaseLookup is read through the
     * panel's own entity manager, so it belongs to the same persistence context as this item.
     */
    @ManyToOne
    @JoinColumn(name = "itemGroupCode")
    private Itemgroup itemGroupCode;
    @ManyToOne
    @JoinColumn(name = "categoryCode")
    private Category categoryCode;
    @ManyToOne
    @JoinColumn(name = "siteCode")
    private Site siteCode;
    @ManyToOne
    @JoinColumn(name = "buyUnit")
    private Unitofmeasure buyUnit;
    /**
     * mappedBy makes Itemitem.item1 the owner of the join column. An Itemitem added here is
     * written under this item only if setItem1 was also called with it. CascadeType.ALL persists
     * the Itemitem at the next commit.
     */
    @OneToMany(mappedBy = "item1", cascade = CascadeType.ALL)
    private List<Itemitem> itemitemList;
    /**
     * In the same way, Itemprice.itemCode owns this relation. An added price needs setItemCode
     * with this item before the join column is written.
     */
    @OneToMany(mappedBy = "itemCode", cascade = CascadeType.ALL)
    private List<Itemprice> itempriceList;

    public String getItemCode()
    {
        return itemCode;
    }

    public String getItemDesc()
    {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc)
    {
        this.itemDesc = itemDesc;
    }

    public String getItemSpecs()
    {
        return itemSpecs;
    }

    public void setItemSpecs(String itemSpecs)
    {
        this.itemSpecs = itemSpecs;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public String getSize()
    {
        return size;
    }

    public void setSize(String size)
    {
        this.size = size;
    }

    public String getProductCode()
    {
        return productCode;
    }

    public void setProductCode(String productCode)
    {
        this.productCode = productCode;
    }

    public String getSeriesCode()
    {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode)
    {
        this.seriesCode = seriesCode;
    }

    public Character getStatus()
    {
        return status;
    }

    public void setStatus(Character status)
    {
        this.status = status;
    }

    public Double getCost()
    {
        return cost;
    }

    public void setCost(Double cost)
    {
        this.cost = cost;
    }

    public Double getSellingPrice1()
    {
        return sellingPrice1;
    }

    public void setSellingPrice1(Double sellingPrice1)
    {
        this.sellingPrice1 = sellingPrice1;
    }

    public Itemgroup getItemGroupCode()
    {
        return itemGroupCode;
    }

    public void setItemGroupCode(Itemgroup itemGroupCode)
    {
        this.itemGroupCode = itemGroupCode;
    }

    public Category getCategoryCode()
    {
        return categoryCode;
    }

    public void setCategoryCode(Category categoryCode)
    {
        this.categoryCode = categoryCode;
    }

    public Site getSiteCode()
    {
        return siteCode;
    }

    public void setSiteCode(Site siteCode)
    {
        this.siteCode = siteCode;
    }

    public Unitofmeasure getBuyUnit()
    {
        return buyUnit;
    }

    public void setBuyUnit(Unitofmeasure buyUnit)
    {
        this.buyUnit = buyUnit;
    }

    /**
     * There is no setter, so components are added and removed on the list this returns, which is
     * the field itself.
     */
    public List<Itemitem> getItemitemList()
    {
        return itemitemList;
    }

    public List<Itemprice> getItempriceList()
    {
        return itempriceList;
    }

    /**
     * The Item column of the component table and the lists show an item by its description.
     */
    @Override
    public String toString()
    {
        return itemDesc;
    }
}
