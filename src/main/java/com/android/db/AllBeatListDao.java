/*
 * Maps AllBeatList objects to and from rows of a 22-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues copies an entity's fields
 * into a prepared statement, and the two readEntity overloads copy a cursor row back, one into a
 * new object and one into an existing object. Four places share one column order and must change
 * together: the Properties ordinals, the CREATE TABLE text, the bind parameter numbers (ordinal +
 * 1) and the cursor indices (offset + ordinal). The entity has no key, so readKey, getKey and
 * updateKeyAfterInsert all return null.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALL_BEAT_LIST".
*/
public class AllBeatListDao extends AbstractDao<AllBeatList, Void> {

    /**
     * The same quoted name is written out again in the createTable and dropTable SQL strings, so
     * changing this constant alone does not rename the table those methods touch.
     */
    public static final String TABLENAME = "ALL_BEAT_LIST";

    /**
     * Properties of entity AllBeatList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is a primary key, so the key type is Void. Id holds the index of the store
         * in the reply and may repeat.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * The Property arguments are, in order: the ordinal, the Java type, the property name, the
         * primary-key flag and the column name. Ordinal 1 here means BEAT_ID is cursor column
         * offset + 1 and bind parameter 2.
         */
        public final static Property Beat_id = new Property(1, String.class, "beat_id", false, "BEAT_ID");
        public final static Property Beat_name = new Property(2, String.class, "beat_name", false, "BEAT_NAME");
        public final static Property Beat_stores_id = new Property(3, String.class, "beat_stores_id", false, "BEAT_STORES_ID");
        public final static Property Employee_name = new Property(4, String.class, "employee_name", false, "EMPLOYEE_NAME");
        public final static Property Store_name = new Property(5, String.class, "store_name", false, "STORE_NAME");
        public final static Property Store_email = new Property(6, String.class, "store_email", false, "STORE_EMAIL");
        public final static Property Store_contact = new Property(7, String.class, "store_contact", false, "STORE_CONTACT");
        public final static Property Store_address = new Property(8, String.class, "store_address", false, "STORE_ADDRESS");
        public final static Property Store_state = new Property(9, String.class, "store_state", false, "STORE_STATE");
        public final static Property Store_district = new Property(10, String.class, "store_district", false, "STORE_DISTRICT");
        public final static Property Store_zipcode = new Property(11, String.class, "store_zipcode", false, "STORE_ZIPCODE");
        public final static Property Latitude = new Property(12, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
        public final static Property Image = new Property(14, String.class, "image", false, "IMAGE");
        public final static Property Store_city = new Property(15, String.class, "store_city", false, "STORE_CITY");
        public final static Property Store_id = new Property(16, String.class, "store_id", false, "STORE_ID");
        /**
         * Money and performance figures from here through Achieved are typed String and stored as
         * TEXT. Nothing in this DAO parses them, so any arithmetic has to convert them first.
         */
        public final static Property Total_pay = new Property(17, String.class, "total_pay", false, "TOTAL_PAY");
        public final static Property Total_due = new Property(18, String.class, "total_due", false, "TOTAL_DUE");
        public final static Property Avg_sale = new Property(19, String.class, "avg_sale", false, "AVG_SALE");
        public final static Property Target = new Property(20, String.class, "target", false, "TARGET");
        /**
         * Achieved is ordinal 21, the last of 22 columns. A new column must take ordinal 22 and
         * also be added to the CREATE TABLE text, bindValues (parameter 23) and both readEntity
         * methods.
         */
        public final static Property Achieved = new Property(21, String.class, "achieved", false, "ACHIEVED");
    };


    /**
     * Passes the config straight to AbstractDao without a session. The overload below also links
     * this DAO to a DaoSession.
     */
    public AllBeatListDao(DaoConfig config) {
        super(config);
    }
    
    public AllBeatListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "ALL_BEAT_LIST",
        // so a second call on an existing table does nothing. With false, that second call makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY, so insertOrReplace just inserts; deleteAll before an import keeps
        // the table from filling with duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_BEAT_LIST\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"BEAT_ID\" TEXT," + // 1: beat_id
                "\"BEAT_NAME\" TEXT," + // 2: beat_name
                "\"BEAT_STORES_ID\" TEXT," + // 3: beat_stores_id
                "\"EMPLOYEE_NAME\" TEXT," + // 4: employee_name
                "\"STORE_NAME\" TEXT," + // 5: store_name
                "\"STORE_EMAIL\" TEXT," + // 6: store_email
                "\"STORE_CONTACT\" TEXT," + // 7: store_contact
                "\"STORE_ADDRESS\" TEXT," + // 8: store_address
                "\"STORE_STATE\" TEXT," + // 9: store_state
                "\"STORE_DISTRICT\" TEXT," + // 10: store_district
                "\"STORE_ZIPCODE\" TEXT," + // 11: store_zipcode
                "\"LATITUDE\" TEXT," + // 12: latitude
                "\"LONGITUDE\" TEXT," + // 13: longitude
                "\"IMAGE\" TEXT," + // 14: image
                "\"STORE_CITY\" TEXT," + // 15: store_city
                "\"STORE_ID\" TEXT," + // 16: store_id
                "\"TOTAL_PAY\" TEXT," + // 17: total_pay
                "\"TOTAL_DUE\" TEXT," + // 18: total_due
                "\"AVG_SALE\" TEXT," + // 19: avg_sale
                "\"TARGET\" TEXT," + // 20: target
                "\"ACHIEVED\" TEXT);"); // 21: achieved
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "ALL_BEAT_LIST". With false,
        // dropping a table that does not exist makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_BEAT_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AllBeatList entity) {
        // Parameters are 1-based, so id at ordinal 0 is parameter 1 and achieved is 22.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null. Because clearBindings ran first, a skipped
        // parameter stays NULL instead of keeping a value from an earlier entity bound to the same
        // statement. bindLong widens the Integer id to long.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The parameter number is always the Properties ordinal plus one: beat_id is ordinal 1, so
        // it binds to parameter 2.
        String beat_id = entity.getBeat_id();
        if (beat_id != null) {
            stmt.bindString(2, beat_id);
        }
 
        String beat_name = entity.getBeat_name();
        if (beat_name != null) {
            stmt.bindString(3, beat_name);
        }
 
        String beat_stores_id = entity.getBeat_stores_id();
        if (beat_stores_id != null) {
            stmt.bindString(4, beat_stores_id);
        }
 
        String employee_name = entity.getEmployee_name();
        if (employee_name != null) {
            stmt.bindString(5, employee_name);
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(6, store_name);
        }
 
        String store_email = entity.getStore_email();
        if (store_email != null) {
            stmt.bindString(7, store_email);
        }
 
        String store_contact = entity.getStore_contact();
        if (store_contact != null) {
            stmt.bindString(8, store_contact);
        }
 
        String store_address = entity.getStore_address();
        if (store_address != null) {
            stmt.bindString(9, store_address);
        }
 
        String store_state = entity.getStore_state();
        if (store_state != null) {
            stmt.bindString(10, store_state);
        }
 
        String store_district = entity.getStore_district();
        if (store_district != null) {
            stmt.bindString(11, store_district);
        }
 
        String store_zipcode = entity.getStore_zipcode();
        if (store_zipcode != null) {
            stmt.bindString(12, store_zipcode);
        }
 
        // Coordinates are bound as text exactly as held in the entity, so the stored value keeps
        // whatever format the source gave.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(13, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(15, image);
        }
 
        String store_city = entity.getStore_city();
        if (store_city != null) {
            stmt.bindString(16, store_city);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(17, store_id);
        }
 
        String total_pay = entity.getTotal_pay();
        if (total_pay != null) {
            stmt.bindString(18, total_pay);
        }
 
        String total_due = entity.getTotal_due();
        if (total_due != null) {
            stmt.bindString(19, total_due);
        }
 
        String avg_sale = entity.getAvg_sale();
        if (avg_sale != null) {
            stmt.bindString(20, avg_sale);
        }
 
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(21, target);
        }
 
        // Parameter 22 is the last one and pairs with the 22 columns of the CREATE TABLE
        // statement. The two counts must stay equal.
        String achieved = entity.getAchieved();
        if (achieved != null) {
            stmt.bindString(22, achieved);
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
    public AllBeatList readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, not at zero, so this entity can sit after other
        // columns in a joined cursor. For example, with offset 3, id comes from column 3 and
        // achieved from column 24. Each column is tested with isNull first so that SQL NULL
        // becomes Java null, not whatever getInt or getString returns for NULL.
        AllBeatList entity = new AllBeatList( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // beat_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // beat_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // beat_stores_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // employee_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // store_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // store_email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // store_contact
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // store_address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // store_state
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // store_district
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // store_zipcode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // image
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // store_city
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // store_id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // total_pay
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // total_due
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // avg_sale
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // target
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // achieved
        );
        // The new object is returned without any key being set, because the table has no key
        // column.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllBeatList entity, int offset) {
        // Fills an object that already exists, using the same offsets as the constructor path
        // above. Every field is overwritten, so a NULL column clears any value the object held
        // before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setBeat_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBeat_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBeat_stores_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmployee_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStore_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStore_email(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStore_contact(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStore_address(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStore_state(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStore_district(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStore_zipcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStore_city(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStore_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTotal_pay(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTotal_due(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAvg_sale(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTarget(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAchieved(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AllBeatList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AllBeatList entity) {
        // Returns null for every entity because no property carries the primary-key flag.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that AllBeatList instances may be changed after they
        // are created; the in-place readEntity overload changes them through their setters.
        return true;
    }
    
}
