/*
 * Shows one Item record as an editable Swing form with two detail tables: the component items it
 * is built from (Itemitem rows) and its dated prices (Itemprice rows). Every form field is bound
 * READ_WRITE to a property path under entityContainer's item, so setEntity swaps the whole form
 * and edits flow straight back into that Item. The two tables show observable copies of the Item's
 * own lists; setEntity fills those copies, and the plus/minus handlers change the copy and the
 * Item's list together so they stay in step. initComponents reads the base entity manager, so it
 * has to be set before initComponents runs, as the EntityManager constructor does.
 */
package panel;

import converter.DoubleConverter;

import editor.DateEditor;
import editor.DoubleEditor;
import editor.ShortEditor;

import entity.Item;
import entity.Itemitem;
import entity.Itemprice;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import lookup.BaseLookup;
import lookup.ItemDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.AmountRenderer;
import renderer.DateRenderer;

public class ItemPanel extends BasePanel
{
    /**
     * Lookup editors bound through their "entity" property, so they hold entity objects rather
     * than text codes.
     */
    private BaseLookup categoryField;
    private JTextField colorField;
    private JFormattedTextField costField;
    /**
     * Holder of the current Item and the source object of every binding built in initComponents;
     * each binding reads through its item property, so replacing the item replaces what all fields
     * show.
     */
    private EntityContainer entityContainer;
    /**
     * Copied from the base panel during initComponents; the query setup and the plusButton handler
     * use it.
     */
    private EntityManager entityManager;
    private JTextField itemDescField;
    private BaseLookup itemGroupCodeField;
    private JTextField itemSpecsField;
    /**
     * Observable list shown in itemitemTable, created empty in initComponents; it mirrors the
     * Item's own Itemitem list, and every add or remove has to be made on both.
     */
    private List<Itemitem> itemitemList;
    /**
     * A query that matches no rows, used only to get an initial empty result list to wrap.
     */
    private Query itemitemQuery;
    private JTable itemitemTable;
    /**
     * Observable list shown in itempriceTable; like itemitemList, it is kept in step with the
     * Item's Itemprice list by hand.
     */
    private List<Itemprice> itempriceList;
    private Query itempriceQuery;
    private JTable itempriceTable;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JButton minusButton;
    private JButton minusButton1;
    private JButton plusButton;
    private JButton plusButton1;
    private JTextField productCodeField;
    private JFormattedTextField sellingPrice1Field;
    private JTextField seriesCodeField;
    private BaseLookup siteCodeField;
    private JTextField sizeField;
    private JComboBox statusField;
    private BaseLookup unitField;
    /**
     * Holds every form binding; they take effect together when initComponents calls bind() on it.
     */
    private BindingGroup bindingGroup;

    /**
     * Runs the same component setup without setting a base entity manager first; at design time
     * the queries are skipped, so none is needed there.
     */
    public ItemPanel()
    {
        this.initComponents();
    }

    /**
     * The entity manager is stored on the base panel first because initComponents reads it back to
     * build the two empty queries; with the order swapped, the queries would be built from
     * whatever the base panel held before.
     */
    public ItemPanel(EntityManager entityManager)
    {
        this.setBaseEntityManager(entityManager);

        this.initComponents();

        // Always Editable
        this.addBaseEditableAlways(siteCodeField);
        // Every component handed over here is created disabled in initComponents, so this group is
        // where BasePanel gets the controls it manages for this form, tables and plus/minus
        // buttons included.
        this.addBaseEditableAlways(itemGroupCodeField);
        this.addBaseEditableAlways(itemDescField);
        this.addBaseEditableAlways(itemSpecsField);
        this.addBaseEditableAlways(sizeField);
        this.addBaseEditableAlways(costField);
        this.addBaseEditableAlways(sellingPrice1Field);
        this.addBaseEditableAlways(statusField);
        this.addBaseEditableAlways(colorField);
        this.addBaseEditableAlways(unitField);
        this.addBaseEditableAlways(categoryField);
        this.addBaseEditableAlways(productCodeField);
        this.addBaseEditableAlways(seriesCodeField);
        this.addBaseEditableAlways(plusButton);
        this.addBaseEditableAlways(minusButton);
        this.addBaseEditableAlways(itemitemTable);
        this.addBaseEditableAlways(itempriceTable);
        this.addBaseEditableAlways(plusButton1);
        this.addBaseEditableAlways(minusButton1);

    }

    /**
     * Returns the Item the bindings are writing into, so any edits already made in the fields are
     * part of it.
     */
    @Override
    public Object getEntity()
    {
        return entityContainer.getItem();
    }

    /**
     * The entity must be an Item or null; any other type fails the cast before anything changes.
     */
    @Override
    public void setEntity(Object entity)
    {
        // Set first so the bindings switch to the new item before the tables are refilled.
        entityContainer.setItem((Item) entity);

        // The table lists are cleared and not replaced because the JTableBindings observe these
        // exact list objects; a new list would not reach the tables.
        itemitemList.clear();

        // With a null entity the lists stay empty; otherwise the rows are copied in, so the table
        // list and the Item's list are two lists holding the same row objects.
        if (entity != null)
            itemitemList.addAll(entityContainer.getItem().getItemitemList());

        itempriceList.clear();

        if (entity != null)
            itempriceList.addAll(entityContainer.getItem().getItempriceList());
    }

    /**
     * Exposes the item group lookup so code outside the panel can reach it.
     */
    public BaseLookup getItemGroupCodeField()
    {
        return itemGroupCodeField;
    }

    /**
     * Builds the components and their bindings, then lays them out. Table bindings are bound on
     * the spot, while the field bindings wait for the group bind at the end.
     */
    private void initComponents()
    {
        bindingGroup = new BindingGroup();

        // Initialize Entity Manager
        entityManager = this.getBaseEntityManager();
        entityContainer = new EntityContainer();
        // The condition 0 = 1 is always false, so the query returns an empty list; wrapping it
        // gives an observable list that setEntity later fills.
        itemitemQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT i FROM Itemitem i WHERE 0 = 1");
        // At design time the list is Collections.emptyList(), which cannot be changed, so
        // setEntity and the plus buttons only work at run time.
        itemitemList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(itemitemQuery.getResultList());
        itempriceQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT i FROM Itemprice i WHERE 0 = 1");
        itempriceList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(itempriceQuery.getResultList());

        itemDescField = new JTextField();
        itemSpecsField = new JTextField();
        statusField = new JComboBox();
        jLabel4 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        itemGroupCodeField = new BaseLookup();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        itemitemTable = new JTable();
        plusButton = new JButton();
        minusButton = new JButton();
        sellingPrice1Field = new JFormattedTextField();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        costField = new JFormattedTextField();
        jLabel8 = new JLabel();
        colorField = new JTextField();
        jLabel11 = new JLabel();
        sizeField = new JTextField();
        jLabel9 = new JLabel();
        unitField = new BaseLookup();
        jScrollPane2 = new JScrollPane();
        itempriceTable = new JTable();
        plusButton1 = new JButton();
        minusButton1 = new JButton();
        categoryField = new BaseLookup();
        productCodeField = new JTextField();
        jLabel10 = new JLabel();
        jLabel12 = new JLabel();
        seriesCodeField = new JTextField();
        jLabel13 = new JLabel();
        siteCodeField = new BaseLookup();
        jLabel14 = new JLabel();

        itemDescField.setEnabled(false);
        itemDescField.setName("itemDescField"); // NOI18N

        // READ_WRITE keeps the text and item.itemDesc in step both ways; a null description shows
        // as "", and so does an unreadable path, such as when no item is set.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.itemDesc}"), itemDescField, BeanProperty.create("text"), "itemDescFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        itemSpecsField.setEnabled(false);
        itemSpecsField.setName("itemSpecsField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.itemSpecs}"), itemSpecsField, BeanProperty.create("text"), "itemSpecsFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        // The combo takes its choices from statusConverter, and the binding below uses that
        // converter too, so the entries and the stored status values are translated the same way.
        statusField.setModel(statusConverter.getModel());
        statusField.setEnabled(false);
        statusField.setName("statusField"); // NOI18N

        // A null or unreadable status leaves the combo with no selection instead of a placeholder
        // text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.status}"), statusField, BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(statusConverter);
        bindingGroup.addBinding(binding);

        jLabel4.setText("Weight:");
        jLabel4.setName("jLabel4"); // NOI18N

        jLabel3.setText("Description:");
        jLabel3.setName("jLabel3"); // NOI18N

        jLabel6.setText("Warehouse:");
        jLabel6.setName("jLabel6"); // NOI18N

        itemGroupCodeField.setEnabled(false);
        // The lookup's extra filter text is kept as it stands; the same clause is passed to the
        // unit, category and site lookups below.
        itemGroupCodeField.setFilter("AND ItemGroupCode NOT IN ('BREADS', 'CAKES')");
        itemGroupCodeField.setLookupType(BaseLookup.LookupType.Itemgroup);
        itemGroupCodeField.setName("itemGroupCodeField"); // NOI18N

        // Binds the lookup's chosen entity object, not a code string, to item.itemGroupCode.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.itemGroupCode}"), itemGroupCodeField, BeanProperty.create("entity"), "itemGroupCodeFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        jLabel2.setText("Item Group:");
        jLabel2.setName("jLabel2"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        itemitemTable.setName("itemitemTable");

        // Rows come from itemitemList, so adding to or removing from that list updates the table
        // at once; the column index used in the width and editor block below follows the order of
        // addColumnBinding.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, itemitemList, itemitemTable, "itemitemTableElements");
        // Column 0, editable, with a Short editor set below.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${seq}"));
        columnBinding.setColumnName("Seq");
        columnBinding.setColumnClass(Short.class);
        // Column 1 holds the component Item object itself and is read-only; it changes only
        // through the plus and minus buttons.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${item2}"));
        columnBinding.setColumnName("Item");
        columnBinding.setColumnClass(Item.class);
        columnBinding.setEditable(false);
        // Column 2 reads through item2, so the model shown always follows the chosen component.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${item2.itemSpecs}"));
        columnBinding.setColumnName("Model");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // Column 3, editable, with a two-decimal Double editor set below.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${quantity}"));
        columnBinding.setColumnName("Quantity");
        columnBinding.setColumnClass(Double.class);
        // Column 4 follows item2.buyUnit, so it shows the component's unit, not this item's; a
        // missing unit reads as null by the setting below.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${item2.buyUnit.unitOfMeasureDesc}"));
        columnBinding.setColumnName("Unit");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        jTableBinding.setSourceNullValue(null);
        jTableBinding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(jTableBinding);
        // Bound right away rather than through the group bind, so the table model has its columns
        // before the column model is read below.
        jTableBinding.bind();
        jScrollPane1.setViewportView(itemitemTable);
        // The guard skips setup if the binding produced no columns; once columns exist, indexes 0
        // to 4 match the five column bindings above.
        if (itemitemTable.getColumnModel().getColumnCount() > 0) {
            itemitemTable.getColumnModel().getColumn(0).setPreferredWidth(50);
            // Seq is a short value, so it gets a short editor with a plain whole-number pattern.
            itemitemTable.getColumnModel().getColumn(0).setCellEditor(new ShortEditor("#"));
            itemitemTable.getColumnModel().getColumn(1).setPreferredWidth(300);
            itemitemTable.getColumnModel().getColumn(2).setPreferredWidth(50);
            itemitemTable.getColumnModel().getColumn(3).setPreferredWidth(50);
            // Quantity edits use "#,##0.00", so 1234.5 shows as 1,234.50.
            itemitemTable.getColumnModel().getColumn(3).setCellEditor(new DoubleEditor("#,##0.00"));
            itemitemTable.getColumnModel().getColumn(4).setPreferredWidth(50);
        }

        plusButton.setText("+");
        plusButton.setEnabled(false);
        plusButton.setName("plusButton"); // NOI18N
        plusButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                plusButtonActionPerformed(evt);
            }
        });

        minusButton.setText("-");
        minusButton.setEnabled(false);
        minusButton.setName("minusButton"); // NOI18N
        minusButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                minusButtonActionPerformed(evt);
            }
        });

        // With "#,##0.00", a stored 1500 shows as 1,500.00; the DoubleConverter on the binding
        // below sits between that number and item.sellingPrice1.
        sellingPrice1Field.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        sellingPrice1Field.setEnabled(false);
        sellingPrice1Field.setName("sellingPrice1Field"); // NOI18N

        // READ_WRITE on "value", so a price is written to the item when the formatted field
        // commits its value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.sellingPrice1}"), sellingPrice1Field, BeanProperty.create("value"), "sellingPrice1FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new DoubleConverter());
        bindingGroup.addBinding(binding);

        jLabel5.setText("Cost:");
        jLabel5.setName("jLabel5"); // NOI18N

        jLabel7.setText("Size:");
        jLabel7.setName("jLabel7"); // NOI18N

        // Same two-decimal format as the selling price, so cost and price read alike.
        costField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        costField.setEnabled(false);
        costField.setName("costField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.cost}"), costField, BeanProperty.create("value"), "costFieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new DoubleConverter());
        bindingGroup.addBinding(binding);

        jLabel8.setText("Category:");
        jLabel8.setName("jLabel8"); // NOI18N

        colorField.setEnabled(false);
        colorField.setName("colorField"); // NOI18N

        // Unlike the earlier text bindings, this one sets no null or unreadable values, so the
        // library defaults apply when item.color or the item is missing.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.color}"), colorField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel11.setText("Color:");
        jLabel11.setName("jLabel11"); // NOI18N

        sizeField.setEnabled(false);
        sizeField.setName("sizeField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.size}"), sizeField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel9.setText("Unit:");
        jLabel9.setName("jLabel9"); // NOI18N

        unitField.setEnabled(false);
        unitField.setFilter("AND ItemGroupCode NOT IN ('BREADS', 'CAKES')");
        unitField.setLookupType(BaseLookup.LookupType.Unitofmeasure);
        unitField.setName("unitField"); // NOI18N

        // Binds item.buyUnit, the same unit the component table's Unit column reads for component
        // items.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.buyUnit}"), unitField, BeanProperty.create("entity"));
        bindingGroup.addBinding(binding);

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        itempriceTable.setName("itempriceTable");

        // Like the component table, rows come straight from the observable itempriceList; the
        // index in the editor block below follows the order of the three column bindings.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, itempriceList, itempriceTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${effectivityDate}"));
        columnBinding.setColumnName("Date");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${price}"));
        columnBinding.setColumnName("Price");
        columnBinding.setColumnClass(Double.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${cost}"));
        columnBinding.setColumnName("Cost");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        // Bound at once so the three columns exist for the editor and renderer setup just below.
        jTableBinding.bind();
        jScrollPane2.setViewportView(itempriceTable);
        if (itempriceTable.getColumnModel().getColumnCount() > 0) {
            // Column 0 is the effectivity date, with date editing and display.
            itempriceTable.getColumnModel().getColumn(0).setCellEditor(new DateEditor());
            itempriceTable.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
            // Columns 1 and 2 are price and cost, each edited with the two-decimal pattern and
            // drawn by AmountRenderer.
            itempriceTable.getColumnModel().getColumn(1).setCellEditor(new DoubleEditor("#,##0.00"));
            itempriceTable.getColumnModel().getColumn(1).setCellRenderer(new AmountRenderer());
            itempriceTable.getColumnModel().getColumn(2).setCellEditor(new DoubleEditor("#,##0.00"));
            itempriceTable.getColumnModel().getColumn(2).setCellRenderer(new AmountRenderer());
        }

        plusButton1.setText("+");
        plusButton1.setEnabled(false);
        plusButton1.setName("plusButton1"); // NOI18N
        plusButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                plusButton1ActionPerformed(evt);
            }
        });

        minusButton1.setText("-");
        minusButton1.setEnabled(false);
        minusButton1.setName("minusButton1"); // NOI18N
        minusButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                minusButton1ActionPerformed(evt);
            }
        });

        categoryField.setEnabled(false);
        categoryField.setFilter("AND ItemGroupCode NOT IN ('BREADS', 'CAKES')");
        categoryField.setLookupType(BaseLookup.LookupType.Category);
        categoryField.setName("categoryField"); // NOI18N

        // Category, product code, series code and site follow the same READ_WRITE pattern, without
        // null or unreadable settings.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.categoryCode}"), categoryField, BeanProperty.create("entity"));
        bindingGroup.addBinding(binding);

        productCodeField.setEnabled(false);
        productCodeField.setName("productCodeField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.productCode}"), productCodeField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel10.setText("Product Code:");
        jLabel10.setName("jLabel10"); // NOI18N

        jLabel12.setText("Price:");
        jLabel12.setName("jLabel12"); // NOI18N

        seriesCodeField.setEnabled(false);
        seriesCodeField.setName("seriesCodeField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.seriesCode}"), seriesCodeField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jLabel13.setText("Series Code:");
        jLabel13.setName("jLabel13"); // NOI18N

        siteCodeField.setEnabled(false);
        siteCodeField.setFilter("AND ItemGroupCode NOT IN ('BREADS', 'CAKES')");
        siteCodeField.setLookupType(BaseLookup.LookupType.Site);
        siteCodeField.setName("siteCodeField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${item.siteCode}"), siteCodeField, BeanProperty.create("entity"));
        bindingGroup.addBinding(binding);

        jLabel14.setText("Status:");
        jLabel14.setName("jLabel14"); // NOI18N

        // GroupLayout with two label/field columns: item group, description, weight, size, color,
        // warehouse and status on the left; category, product code, series code, cost, price and
        // unit on the right. The two tables and their button pairs sit below.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(plusButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(minusButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel3))
                    .addComponent(jLabel7)
                    .addComponent(jLabel4)
                    .addComponent(jLabel6)
                    .addComponent(jLabel11)
                    .addComponent(jLabel2)
                    .addComponent(jLabel14))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(colorField)
                            .addComponent(sizeField)
                            .addComponent(itemSpecsField)
                            .addComponent(itemDescField)
                            .addComponent(itemGroupCodeField, GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
                            .addComponent(siteCodeField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(statusField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel8)
                            .addComponent(jLabel10)
                            .addComponent(jLabel5)
                            .addComponent(jLabel12)
                            .addComponent(jLabel9)
                            .addComponent(jLabel13))))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(plusButton1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(minusButton1, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(categoryField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(productCodeField, GroupLayout.Alignment.TRAILING)
                            .addComponent(sellingPrice1Field, GroupLayout.Alignment.TRAILING)
                            .addComponent(unitField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(costField, GroupLayout.Alignment.TRAILING)
                            .addComponent(seriesCodeField, GroupLayout.Alignment.TRAILING))))
                .addContainerGap())
        );
        // Rows are stacked by pairing each left field with the right field on the same line, e.g.
        // item group with category and size with cost; both tables get a preferred height of 127.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemGroupCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(categoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel8))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(itemDescField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)
                        .addComponent(jLabel10))
                    .addComponent(productCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(itemSpecsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(seriesCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel13))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sizeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(colorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel11)
                    .addComponent(sellingPrice1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel6)
                                .addComponent(jLabel9))
                            .addComponent(siteCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel14)
                            .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(plusButton1)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(minusButton1))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(plusButton)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(minusButton))
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(unitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Gives the description field and its label one height so their row lines up; the next
        // call does the same for the specs field.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {itemDescField, jLabel3});

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {itemSpecsField, jLabel4});

        // Starts all the field bindings gathered above; from here on, every field shows the
        // current item's values and writes edits back to it.
        bindingGroup.bind();
    }

    /**
     * Adds one component row. It needs a non-null item in entityContainer, because the new row
     * points to that item and is added to its list.
     */
    private void plusButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_plusButtonActionPerformed
    {//GEN-HEADEREND:event_plusButtonActionPerformed
        // The chosen key is read only after setVisible returns; with a null key, nothing is added.
        ItemDialog dialog = new ItemDialog(null, null, entityManager);
        dialog.loadData();
        dialog.setVisible(true);

        if (dialog.getPrimaryKey() != null)
        {
            // The chosen Item is loaded by primary key so the new row points to a managed Item.
            Item item = entityManager.find(Item.class, dialog.getPrimaryKey());
            Itemitem itemitem = new Itemitem();

            // item1 is the Item being edited and item2 is the chosen component.
            itemitem.setItem1(entityContainer.getItem());
            itemitem.setItem2(item);

            // The new row takes the seq after the highest one in the table. The row count would
            // repeat a seq that a remaining row holds once an earlier row has been removed.
            short seq = 0;

            // Example: rows with seq 1 and 3 give 4; an empty table gives 1. A highest seq of
            // 32767 makes the cast below wrap to -32768.
            for (Itemitem row : itemitemList)
            {
                if (row.getSeq() > seq)
                {
                    seq = row.getSeq();
                }
            }
            // Adding to the observable list makes the row appear in the table; the seq is set on
            // the same object just after.
            itemitemList.add(itemitem);

            itemitem.setSeq((short) (seq + 1));

            // The row also goes into the Item's own list, so it is part of the Item's component
            // list and not only shown in the table.
            entityContainer.getItem().getItemitemList().add(itemitem);
        }
    }//GEN-LAST:event_plusButtonActionPerformed

    /**
     * Removes the selected component row; it does nothing when no row is selected (index -1).
     */
    private void minusButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_minusButtonActionPerformed
    {//GEN-HEADEREND:event_minusButtonActionPerformed
        if (itemitemTable.getSelectedRow() != -1)
        {
            // The view index is converted to the model index so the right row is taken even if the
            // table is sorted.
            Itemitem itemitem = itemitemList.get(itemitemTable.convertRowIndexToModel(itemitemTable.getSelectedRow()));

            // The row is removed from the table list, from the Item's list, and through the entity
            // manager; leaving out either list removal would put the two lists out of step.
            itemitemList.remove(itemitem);
            entityContainer.getItem().getItemitemList().remove(itemitem);
            this.getBaseEntityManager().remove(itemitem);
        }
    }//GEN-LAST:event_minusButtonActionPerformed

    /**
     * Same three-step removal as minusButton, for the selected price row.
     */
    private void minusButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_minusButton1ActionPerformed
    {//GEN-HEADEREND:event_minusButton1ActionPerformed
        if (itempriceTable.getSelectedRow() != -1)
        {
            // Row index converted from view to model order before the list lookup.
            Itemprice itemprice = itempriceList.get(itempriceTable.convertRowIndexToModel(itempriceTable.getSelectedRow()));

            itempriceList.remove(itemprice);
            entityContainer.getItem().getItempriceList().remove(itemprice);
            this.getBaseEntityManager().remove(itemprice);
        }
    }//GEN-LAST:event_minusButton1ActionPerformed

    /**
     * Adds a blank price row tied to the current item; date, price and cost are left unset, to be
     * filled in through the table's editors.
     */
    private void plusButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_plusButton1ActionPerformed
    {//GEN-HEADEREND:event_plusButton1ActionPerformed
        Itemprice itemprice = new Itemprice();

        itemprice.setItemCode(entityContainer.getItem());
        // New price rows start with status 'N'; nothing else in this panel sets or reads that
        // value.
        itemprice.setStatus('N');

        // Added to both lists, as in the component handler, so the table shows the row and the
        // Item holds it.
        itempriceList.add(itemprice);
        entityContainer.getItem().getItempriceList().add(itemprice);
    }//GEN-LAST:event_plusButton1ActionPerformed
}
