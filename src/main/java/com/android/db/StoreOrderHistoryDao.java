/*
 * Maps StoreOrderHistory objects to the STORE_ORDER_HISTORY table through greenDAO's AbstractDao,
 * with a Void key since no column is declared a primary key. createTable defines seven columns, an
 * INTEGER id followed by six TEXT fields. bindValues binds an entity's fields as parameters 1 to
 * 7, and the readEntity overloads read them back from cursor positions offset to offset + 6.
 * Properties, the CREATE statement, the bind indexes and the read positions share this order and
 * must stay aligned.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "STORE_ORDER_HISTORY".
*/
public class StoreOrderHistoryDao extends AbstractDao<StoreOrderHistory, Void> {

    /**
     * Must match the table name literal in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "STORE_ORDER_HISTORY";

    /**
     * Properties of entity StoreOrderHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * Beat_id and Beat_name occupy ordinals 1 and 2, so they bind as parameters 2 and 3 and
         * are read at offset + 1 and offset + 2.
         */
        public final static Property Beat_id = new Property(1, String.class, "beat_id", false, "BEAT_ID");
        public final static Property Beat_name = new Property(2, String.class, "beat_name", false, "BEAT_NAME");
        /**
         * Store_id is an ordinary TEXT column with no index or foreign-key constraint declared in
         * createTable.
         */
        public final static Property Store_id = new Property(3, String.class, "store_id", false, "STORE_ID");
        public final static Property Distributor_order_id = new Property(4, String.class, "distributor_order_id", false, "DISTRIBUTOR_ORDER_ID");
        /**
         * Order_date is stored as text, so a date filter or sort through this property compares
         * strings.
         */
        public final static Property Order_date = new Property(5, String.class, "order_date", false, "ORDER_DATE");
        public final static Property Total_order_amount = new Property(6, String.class, "total_order_amount", false, "TOTAL_ORDER_AMOUNT");
    };


    /**
     * Hands the config to AbstractDao; the second constructor also attaches the DaoSession.
     */
    public StoreOrderHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public StoreOrderHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is "IF NOT EXISTS " or empty; without it, calling createTable on an existing
        // table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_DATE and TOTAL_ORDER_AMOUNT are TEXT, so they sort as characters.
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_ORDER_HISTORY\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"BEAT_ID\" TEXT," + // 1: beat_id
                "\"BEAT_NAME\" TEXT," + // 2: beat_name
                "\"STORE_ID\" TEXT," + // 3: store_id
                "\"DISTRIBUTOR_ORDER_ID\" TEXT," + // 4: distributor_order_id
                "\"ORDER_DATE\" TEXT," + // 5: order_date
                "\"TOTAL_ORDER_AMOUNT\" TEXT);"); // 6: total_order_amount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: dropTable(db, false) issues DROP TABLE "STORE_ORDER_HISTORY", which fails if
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_ORDER_HISTORY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, StoreOrderHistory entity) {
        // Parameters are 1-based, so id at ordinal 0 is parameter 1.
        stmt.clearBindings();
 
        // A null id is not bound; after clearBindings that parameter is NULL in the stored row.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String beat_id = entity.getBeat_id();
        if (beat_id != null) {
            stmt.bindString(2, beat_id);
        }
 
        String beat_name = entity.getBeat_name();
        if (beat_name != null) {
            stmt.bindString(3, beat_name);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(4, store_id);
        }
 
        String distributor_order_id = entity.getDistributor_order_id();
        if (distributor_order_id != null) {
            stmt.bindString(5, distributor_order_id);
        }
 
        // order_date at ordinal 5 goes to parameter 6, and total_order_amount at ordinal 6 goes to
        // parameter 7.
        String order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindString(6, order_date);
        }
 
        String total_order_amount = entity.getTotal_order_amount();
        if (total_order_amount != null) {
            stmt.bindString(7, total_order_amount);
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
    public StoreOrderHistory readEntity(Cursor cursor, int offset) {
        // Column k of the entity is read at offset + k. The isNull guard keeps a NULL column as
        // null rather than a value from getInt or getString.
        StoreOrderHistory entity = new StoreOrderHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // beat_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // beat_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // store_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // distributor_order_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // order_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // total_order_amount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StoreOrderHistory entity, int offset) {
        // Must read the same seven positions in the same order as the constructor call above, or
        // fields land in the wrong setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setBeat_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeat_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStore_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistributor_order_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotal_order_amount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(StoreOrderHistory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StoreOrderHistory entity) {
        // A Void key means getKey always yields null, and updateKeyAfterInsert ignores the SQLite
        // rowId.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares to AbstractDao that entities of this type can be updated.
        return true;
    }
    
}
