/*
 * Maps AllProductPackage objects to and from the four TEXT columns of ALL_PRODUCT_PACKAGE for
 * greenDAO's AbstractDao. createTable and dropTable run the DDL. bindValues copies an entity's
 * getters into a prepared statement in column order, and the two readEntity methods copy a cursor
 * row back into a new or existing entity. The table has no primary key: every key method returns
 * null and the key type is Void, so the entity has no key the DAO can report.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ALL_PRODUCT_PACKAGE".
 */
public class AllProductPackageDao extends AbstractDao<AllProductPackage, Void> {

    public static final String TABLENAME = "ALL_PRODUCT_PACKAGE";

    /**
     * Properties of entity AllProductPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property indexes 0 to 3 match the column order in createTable, the bind positions minus
         * one in bindValues, and the cursor offsets in readEntity. Changing one order without the
         * others misreads columns.
         */
        public final static Property Product_id = new Property(0, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Product_packaging_id = new Property(1, String.class, "product_packaging_id", false, "PRODUCT_PACKAGING_ID");
        public final static Property Packaging_name = new Property(2, String.class, "packaging_name", false, "PACKAGING_NAME");
        public final static Property Price = new Property(3, String.class, "price", false, "PRICE");
    }


    public AllProductPackageDao(DaoConfig config) {
        super(config);
    }

    public AllProductPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so a second
        // call leaves an existing table untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_PRODUCT_PACKAGE\" (" + //
                "\"PRODUCT_ID\" TEXT," + // 0: product_id
                "\"PRODUCT_PACKAGING_ID\" TEXT," + // 1: product_packaging_id
                "\"PACKAGING_NAME\" TEXT," + // 2: packaging_name
                "\"PRICE\" TEXT);"); // 3: price
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_PRODUCT_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AllProductPackage entity) {
        // The statement is reused, and a null field gets no bind call. Without clearing, that
        // column would keep the previous entity's value; after clearing, it is bound as NULL.
        stmt.clearBindings();

        String product_id = entity.getProduct_id();
        if (product_id != null) {
            // Bind positions are 1-based while property indexes are 0-based, so product_id at
            // index 0 binds at position 1.
            stmt.bindString(1, product_id);
        }

        String product_packaging_id = entity.getProduct_packaging_id();
        if (product_packaging_id != null) {
            stmt.bindString(2, product_packaging_id);
        }

        String packaging_name = entity.getPackaging_name();
        if (packaging_name != null) {
            stmt.bindString(3, packaging_name);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(4, price);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public AllProductPackage readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 0, columns 0 to 3
        // fill product_id, product_packaging_id, packaging_name and price, and a SQL NULL becomes
        // a Java null.
        AllProductPackage entity = new AllProductPackage( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // product_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_packaging_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packaging_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // price
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllProductPackage entity, int offset) {
        entity.setProduct_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProduct_packaging_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPackaging_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AllProductPackage entity, long rowId) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(AllProductPackage entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
