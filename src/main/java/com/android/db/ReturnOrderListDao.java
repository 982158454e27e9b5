/*
 * Stores ReturnOrderList objects in RETURN_ORDER_LIST through greenDAO's AbstractDao, keyed by
 * Void because no column is a primary key. The static createTable and dropTable build and remove
 * the nine-column table. bindValues copies an entity into a prepared statement, and readEntity
 * copies a cursor row into a new or existing entity. Four things describe the same layout and must
 * change together: the ordinal in Properties, the column order in createTable, the parameter index
 * in bindValues (ordinal + 1) and the cursor position in readEntity (offset + ordinal).
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "RETURN_ORDER_LIST".
*/
public class ReturnOrderListDao extends AbstractDao<ReturnOrderList, Void> {

    /**
     * Equals the table name hard-coded in the SQL below; the two are not linked in code.
     */
    public static final String TABLENAME = "RETURN_ORDER_LIST";

    /**
     * Properties of entity ReturnOrderList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * damage_order_id sits at ordinal 1 here, the same position it holds in
         * ReturnOrderDetailListDao.Properties.
         */
        public final static Property Damage_order_id = new Property(1, String.class, "damage_order_id", false, "DAMAGE_ORDER_ID");
        public final static Property Store_id = new Property(2, String.class, "store_id", false, "STORE_ID");
        public final static Property Store_name = new Property(3, String.class, "store_name", false, "STORE_NAME");
        public final static Property Store_address = new Property(4, String.class, "store_address", false, "STORE_ADDRESS");
        public final static Property Damage_order_date = new Property(5, String.class, "damage_order_date", false, "DAMAGE_ORDER_DATE");
        /**
         * Order_value maps to a TEXT column, so ordering by it goes by characters: "9" sorts after
         * "10".
         */
        public final static Property Order_value = new Property(6, String.class, "order_value", false, "ORDER_VALUE");
        public final static Property Emp_name = new Property(7, String.class, "emp_name", false, "EMP_NAME");
        /**
         * Is_default is a String too; this DAO performs no boolean conversion.
         */
        public final static Property Is_default = new Property(8, String.class, "is_default", false, "IS_DEFAULT");
    };


    /**
     * Passes the config straight to AbstractDao; the overload below also attaches the owning
     * DaoSession.
     */
    public ReturnOrderListDao(DaoConfig config) {
        super(config);
    }
    
    public ReturnOrderListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: createTable(db, true) executes CREATE TABLE IF NOT EXISTS "RETURN_ORDER_LIST"
        // (...), which does nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID lacks PRIMARY KEY, so it may repeat or be NULL and is not assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"RETURN_ORDER_LIST\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"DAMAGE_ORDER_ID\" TEXT," + // 1: damage_order_id
                "\"STORE_ID\" TEXT," + // 2: store_id
                "\"STORE_NAME\" TEXT," + // 3: store_name
                "\"STORE_ADDRESS\" TEXT," + // 4: store_address
                "\"DAMAGE_ORDER_DATE\" TEXT," + // 5: damage_order_date
                "\"ORDER_VALUE\" TEXT," + // 6: order_value
                "\"EMP_NAME\" TEXT," + // 7: emp_name
                "\"IS_DEFAULT\" TEXT);"); // 8: is_default
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: dropTable(db, true) runs DROP TABLE IF EXISTS "RETURN_ORDER_LIST" and succeeds
        // even when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RETURN_ORDER_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ReturnOrderList entity) {
        // Parameters are 1-based, so id at ordinal 0 is parameter 1.
        stmt.clearBindings();
 
        // A null field is skipped, so its parameter keeps the NULL left by clearBindings rather
        // than a value from an earlier entity bound to the same statement.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String damage_order_id = entity.getDamage_order_id();
        if (damage_order_id != null) {
            stmt.bindString(2, damage_order_id);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(3, store_id);
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(4, store_name);
        }
 
        String store_address = entity.getStore_address();
        if (store_address != null) {
            stmt.bindString(5, store_address);
        }
 
        String damage_order_date = entity.getDamage_order_date();
        if (damage_order_date != null) {
            stmt.bindString(6, damage_order_date);
        }
 
        String order_value = entity.getOrder_value();
        if (order_value != null) {
            stmt.bindString(7, order_value);
        }
 
        String emp_name = entity.getEmp_name();
        if (emp_name != null) {
            stmt.bindString(8, emp_name);
        }
 
        // The last field, is_default at ordinal 8, becomes parameter 9, matching the ninth column
        // in createTable.
        String is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindString(9, is_default);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column there is nothing to read as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ReturnOrderList readEntity(Cursor cursor, int offset) {
        // Reads nine consecutive columns starting at offset. A NULL column yields null rather than
        // a value from getInt or getString, so the entity's id stays an Integer that may be null.
        ReturnOrderList entity = new ReturnOrderList( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // damage_order_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // store_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // store_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store_address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // damage_order_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // order_value
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // emp_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // is_default
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReturnOrderList entity, int offset) {
        // Overwrites every field of the given entity, writing null where the column is NULL, so no
        // earlier value survives the refill.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDamage_order_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStore_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStore_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDamage_order_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrder_value(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmp_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_default(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ReturnOrderList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ReturnOrderList entity) {
        // null is the only value a Void key can have; the rowId from an insert is likewise dropped
        // by updateKeyAfterInsert.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that rows of this entity type may be updated.
        return true;
    }
    
}
