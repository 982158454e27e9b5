/*
 * Maps ReturnOrderDetailList objects to and from the RETURN_ORDER_DETAIL_LIST SQLite table through
 * greenDAO's AbstractDao, using Void as the key type. createTable and dropTable manage the schema.
 * bindValues writes an entity's eight fields into a prepared statement, and the two readEntity
 * methods turn a cursor row back into an object. All of these rely on one column order, id through
 * packaging_name at positions 0 to 7, so adding or moving a column means changing Properties,
 * createTable, bindValues and both readEntity methods together.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "RETURN_ORDER_DETAIL_LIST".
*/
public class ReturnOrderDetailListDao extends AbstractDao<ReturnOrderDetailList, Void> {

    /**
     * Must equal the quoted table name written literally in createTable and dropTable; those SQL
     * strings do not read this constant.
     */
    public static final String TABLENAME = "RETURN_ORDER_DETAIL_LIST";

    /**
     * Properties of entity ReturnOrderDetailList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Same layout as OrderDetailListDao, with damage_order_id at ordinal 1. No property
         * is a primary key.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * The ordinal is the column position: readEntity reads this field at offset + 1 and
         * bindValues binds it as parameter 2.
         */
        public final static Property Damage_order_id = new Property(1, String.class, "damage_order_id", false, "DAMAGE_ORDER_ID");
        public final static Property Product_id = new Property(2, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Product_packaging_id = new Property(3, String.class, "product_packaging_id", false, "PRODUCT_PACKAGING_ID");
        /**
         * Qty and Rate are String properties over TEXT columns, so queries built on them compare
         * text, not numbers.
         */
        public final static Property Qty = new Property(4, String.class, "qty", false, "QTY");
        public final static Property Rate = new Property(5, String.class, "rate", false, "RATE");
        public final static Property Product_name = new Property(6, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Packaging_name = new Property(7, String.class, "packaging_name", false, "PACKAGING_NAME");
    };


    /**
     * Both constructors hand the config to AbstractDao; the second also attaches the DaoSession
     * that owns this DAO.
     */
    public ReturnOrderDetailListDao(DaoConfig config) {
        super(config);
    }
    
    public ReturnOrderDetailListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS " including its trailing space,
        // giving CREATE TABLE IF NOT EXISTS "RETURN_ORDER_DETAIL_LIST" (...). With false it is
        // empty, and SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint, so identical rows can be stored repeatedly.
        db.execSQL("CREATE TABLE " + constraint + "\"RETURN_ORDER_DETAIL_LIST\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"DAMAGE_ORDER_ID\" TEXT," + // 1: damage_order_id
                "\"PRODUCT_ID\" TEXT," + // 2: product_id
                "\"PRODUCT_PACKAGING_ID\" TEXT," + // 3: product_packaging_id
                "\"QTY\" TEXT," + // 4: qty
                "\"RATE\" TEXT," + // 5: rate
                "\"PRODUCT_NAME\" TEXT," + // 6: product_name
                "\"PACKAGING_NAME\" TEXT);"); // 7: packaging_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RETURN_ORDER_DETAIL_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ReturnOrderDetailList entity) {
        // Parameters are 1-based while property ordinals start at 0.
        stmt.clearBindings();
 
        // id is an Integer and bindLong widens it to long. A null id leaves parameter 1 unbound,
        // which after clearBindings means NULL.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each field is bound at its ordinal plus one; for example qty, ordinal 4, goes to
        // parameter 5 and packaging_name, ordinal 7, to parameter 8.
        String damage_order_id = entity.getDamage_order_id();
        if (damage_order_id != null) {
            stmt.bindString(2, damage_order_id);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(3, product_id);
        }
 
        String product_packaging_id = entity.getProduct_packaging_id();
        if (product_packaging_id != null) {
            stmt.bindString(4, product_packaging_id);
        }
 
        String qty = entity.getQty();
        if (qty != null) {
            stmt.bindString(5, qty);
        }
 
        String rate = entity.getRate();
        if (rate != null) {
            stmt.bindString(6, rate);
        }
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }
 
        String packaging_name = entity.getPackaging_name();
        if (packaging_name != null) {
            stmt.bindString(8, packaging_name);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ReturnOrderDetailList readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so field k is read at
        // offset + k. isNull is checked first so a NULL column becomes a null field rather than
        // whatever getInt or getString would return.
        ReturnOrderDetailList entity = new ReturnOrderDetailList( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // damage_order_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // product_packaging_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qty
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // product_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // packaging_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReturnOrderDetailList entity, int offset) {
        // Refills an existing object in place and must read the same eight positions, in the same
        // order, as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDamage_order_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProduct_packaging_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProduct_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPackaging_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ReturnOrderDetailList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ReturnOrderDetailList entity) {
        // With a Void key the DAO cannot identify a row from the entity. updateKeyAfterInsert also
        // discards the SQLite rowId, so id keeps whatever the caller set.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
