-- The schema and seed rows of the shop database. Every statement skips what already exists, so
-- the script runs again at each start without harm.
CREATE TABLE IF NOT EXISTS itemgroup (itemGroupCode VARCHAR(20) PRIMARY KEY, itemGroupDesc VARCHAR(100));
CREATE TABLE IF NOT EXISTS category (categoryCode VARCHAR(20) PRIMARY KEY, categoryDesc VARCHAR(100));
CREATE TABLE IF NOT EXISTS site (siteCode VARCHAR(20) PRIMARY KEY, siteDesc VARCHAR(100));
CREATE TABLE IF NOT EXISTS unitofmeasure (unitOfMeasureCode VARCHAR(20) PRIMARY KEY, unitOfMeasureDesc VARCHAR(100));

CREATE TABLE IF NOT EXISTS item (
    itemCode VARCHAR(20) PRIMARY KEY,
    itemDesc VARCHAR(100),
    itemSpecs VARCHAR(100),
    color VARCHAR(50),
    size VARCHAR(50),
    productCode VARCHAR(50),
    seriesCode VARCHAR(50),
    status CHAR(1),
    cost DOUBLE,
    sellingPrice1 DOUBLE,
    itemGroupCode VARCHAR(20) REFERENCES itemgroup (itemGroupCode),
    categoryCode VARCHAR(20) REFERENCES category (categoryCode),
    siteCode VARCHAR(20) REFERENCES site (siteCode),
    buyUnit VARCHAR(20) REFERENCES unitofmeasure (unitOfMeasureCode));

CREATE TABLE IF NOT EXISTS itemitem (
    id INT AUTO_INCREMENT PRIMARY KEY,
    item1 VARCHAR(20) REFERENCES item (itemCode),
    item2 VARCHAR(20) REFERENCES item (itemCode),
    seq SMALLINT,
    quantity DOUBLE);

CREATE TABLE IF NOT EXISTS itemprice (
    id INT AUTO_INCREMENT PRIMARY KEY,
    itemCode VARCHAR(20) REFERENCES item (itemCode),
    effectivityDate DATE,
    price DOUBLE,
    cost DOUBLE,
    status CHAR(1));

INSERT IGNORE INTO itemgroup VALUES ('BREADS', 'Breads'), ('CAKES', 'Cakes'), ('FLOUR', 'Flour'),
    ('SUGAR', 'Sugar and Sweeteners'), ('DAIRY', 'Dairy');
INSERT IGNORE INTO category VALUES ('RAW', 'Raw Material'), ('FIN', 'Finished Goods'),
    ('SUP', 'Supplies');
INSERT IGNORE INTO site VALUES ('MAIN', 'Main Warehouse'), ('STORE', 'Store Room'),
    ('COLD', 'Cold Storage');
INSERT IGNORE INTO unitofmeasure VALUES ('PC', 'Piece'), ('KG', 'Kilogram'), ('BAG', 'Bag'),
    ('L', 'Liter');

INSERT IGNORE INTO item VALUES
    ('PANDESAL', 'Pandesal', 'Small', 'Brown', '30 g', 'P-100', 'S-1', 'A', 1.5, 3, 'BREADS', 'FIN', 'STORE', 'PC'),
    ('CHOCAKE', 'Chocolate Cake', 'Round 8 in', 'Dark', '1 kg', 'P-200', 'S-2', 'A', 250, 480, 'CAKES', 'FIN', 'COLD', 'PC'),
    ('FLOUR25', 'All-Purpose Flour', '25 kg sack', 'White', '25 kg', 'P-300', 'S-3', 'A', 1150, 1234.5, 'FLOUR', 'RAW', 'MAIN', 'BAG'),
    ('SUGAR1', 'Refined Sugar', '1 kg pack', 'White', '1 kg', 'P-400', 'S-3', 'A', 65, 80, 'SUGAR', 'RAW', 'MAIN', 'KG'),
    ('MILK1', 'Fresh Milk', '1 L carton', 'White', '1 L', 'P-500', 'S-4', 'I', 90, 110, 'DAIRY', 'RAW', 'COLD', 'L');
