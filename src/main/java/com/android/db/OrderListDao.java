/*
 * Maps OrderList objects to the ten-column ORDER_LIST table through greenDAO, in the same shape as
 * MyOrderListDao but for its own table. The static createTable and dropTable manage the schema,
 * and bindValues pushes entity fields into a prepared statement for insert or update. The
 * readEntity pair turns a cursor row into a new or existing OrderList. The Properties ordinal, the
 * CREATE column position, the bind index minus one and the cursor offset must match for each
 * field. The key type is Void and each key method returns null.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ORDER_LIST".
*/
public class OrderListDao extends AbstractDao<OrderList, Void> {

    /**
     * The table name is also written literally in createTable and dropTable, so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "ORDER_LIST";

    /**
     * Properties of entity OrderList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay the first column. ID is not flagged as primary key, which matches
         * the schema.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Distributor_order_id = new Property(1, String.class, "distributor_order_id", false, "DISTRIBUTOR_ORDER_ID");
        public final static Property Is_default = new Property(2, String.class, "is_default", false, "IS_DEFAULT");
        public final static Property Order_status = new Property(3, String.class, "order_status", false, "ORDER_STATUS");
        public final static Property Store_id = new Property(4, String.class, "store_id", false, "STORE_ID");
        public final static Property Store_name = new Property(5, String.class, "store_name", false, "STORE_NAME");
        public final static Property Store_address = new Property(6, String.class, "store_address", false, "STORE_ADDRESS");
        /**
         * Order dates are String-typed and stored as TEXT, so range queries on this property
         * compare characters, not calendar values.
         */
        public final static Property Order_date = new Property(7, String.class, "order_date", false, "ORDER_DATE");
        public final static Property Order_value = new Property(8, String.class, "order_value", false, "ORDER_VALUE");
        public final static Property Emp_name = new Property(9, String.class, "emp_name", false, "EMP_NAME");
    };


    public OrderListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the DaoSession that owns this DAO; the one-argument constructor above creates the DAO
     * without a session.
     */
    public OrderListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so calling this on a database that already has the
        // table does nothing rather than throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list fixes positions 0 to 9, which the other methods index into. ID is a
        // plain INTEGER without PRIMARY KEY, so in SQLite it is not an alias for the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LIST\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"DISTRIBUTOR_ORDER_ID\" TEXT," + // 1: distributor_order_id
                "\"IS_DEFAULT\" TEXT," + // 2: is_default
                "\"ORDER_STATUS\" TEXT," + // 3: order_status
                "\"STORE_ID\" TEXT," + // 4: store_id
                "\"STORE_NAME\" TEXT," + // 5: store_name
                "\"STORE_ADDRESS\" TEXT," + // 6: store_address
                "\"ORDER_DATE\" TEXT," + // 7: order_date
                "\"ORDER_VALUE\" TEXT," + // 8: order_value
                "\"EMP_NAME\" TEXT);"); // 9: emp_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "ORDER_LIST".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, OrderList entity) {
        // Needed because the statement is reused: a field skipped below for being null would
        // otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String distributor_order_id = entity.getDistributor_order_id();
        if (distributor_order_id != null) {
            stmt.bindString(2, distributor_order_id);
        }
 
        String is_default = entity.getIs_default();
        if (is_default != null) {
            // Index 3 here, ordinal 2 in Properties: every bind index in this method is ordinal
            // plus one.
            stmt.bindString(3, is_default);
        }
 
        String order_status = entity.getOrder_status();
        if (order_status != null) {
            stmt.bindString(4, order_status);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(5, store_id);
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(6, store_name);
        }
 
        String store_address = entity.getStore_address();
        if (store_address != null) {
            stmt.bindString(7, store_address);
        }
 
        String order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindString(8, order_date);
        }
 
        String order_value = entity.getOrder_value();
        if (order_value != null) {
            stmt.bindString(9, order_value);
        }
 
        String emp_name = entity.getEmp_name();
        if (emp_name != null) {
            // Index 10 is the last parameter, matching ordinal 9 and the final column EMP_NAME.
            stmt.bindString(10, emp_name);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The row has no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OrderList readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's ten columns begin; with offset 5, order_value is read
        // from position 13. The isNull checks keep NULL columns as null, which matters for id
        // because getInt would give 0.
        OrderList entity = new OrderList( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // distributor_order_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // is_default
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // order_status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // store_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // store_address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // order_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // order_value
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // emp_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderList entity, int offset) {
        // Refreshes the given instance field by field from the same positions as the constructor
        // form. A NULL column overwrites the field with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDistributor_order_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIs_default(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder_status(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStore_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStore_address(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrder_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_value(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmp_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(OrderList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OrderList entity) {
        // The entity has no key field to report, so null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO refresh already-loaded OrderList instances through the in-place readEntity
        // overload.
        return true;
    }
    
}
