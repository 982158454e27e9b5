/*
 * Maps CheckINList objects to rows of the CHECK_INLIST table, four TEXT columns keyed by
 * beat_stores_id, and back, as a greenDAO AbstractDao subclass. The Properties ordinals, the
 * CREATE TABLE column order, the 1-based bind indices and the cursor offsets must all agree. The
 * key is the entity's own beat_stores_id string, so readKey reads the first column of the entity's
 * block, while getKey and updateKeyAfterInsert return the field; SQLite never assigns it.
 * Latitude, longitude and date are stored as text, exactly as the entity holds them.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CHECK_INLIST".
*/
public class CheckINListDao extends AbstractDao<CheckINList, String> {

    /**
     * The same name appears again as a quoted literal in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "CHECK_INLIST";

    /**
     * Properties of entity CheckINList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Beat_stores_id is the primary key: one stored check-in per beat store.
         */
        public final static Property Beat_stores_id = new Property(0, String.class, "beat_stores_id", true, "BEAT_STORES_ID");
        public final static Property Latitude = new Property(1, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(2, String.class, "longitude", false, "LONGITUDE");
        public final static Property StrDate = new Property(3, String.class, "strDate", false, "STR_DATE");
    };


    public CheckINListDao(DaoConfig config) {
        super(config);
    }
    
    public CheckINListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, creating the table on a database that already has it does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second check-in for the same beat store replaces the first through insertOrReplace.
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_INLIST\" (" + //
                "\"BEAT_STORES_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: beat_stores_id
                "\"LATITUDE\" TEXT," + // 1: latitude
                "\"LONGITUDE\" TEXT," + // 2: longitude
                "\"STR_DATE\" TEXT);"); // 3: strDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_INLIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CheckINList entity) {
        // Clearing first makes a null field insert NULL instead of the previous row's value.
        stmt.clearBindings();
 
        // A null beat_stores_id leaves parameter 1 unbound, so it goes in as NULL and the NOT NULL
        // key column rejects the insert.
        String beat_stores_id = entity.getBeat_stores_id();
        if (beat_stores_id != null) {
            stmt.bindString(1, beat_stores_id);
        }
 
        // latitude, ordinal 1, binds at parameter 2; each index is the ordinal plus one because
        // SQLite parameters count from 1.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(2, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(3, longitude);
        }
 
        String strDate = entity.getStrDate();
        if (strDate != null) {
            stmt.bindString(4, strDate);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so with offset 0 it is cursor column
        // 0, and with offset 2 it is column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CheckINList readEntity(Cursor cursor, int offset) {
        CheckINList entity = new CheckINList( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // beat_stores_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // latitude
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // longitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // strDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CheckINList entity, int offset) {
        // This overload refills an existing object in place, reading the same offsets as the
        // constructor call above.
        entity.setBeat_stores_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLatitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLongitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStrDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CheckINList entity, long rowId) {
        // The row id from SQLite is ignored: the text key was set on the entity before insert, so
        // it is returned unchanged.
        return entity.getBeat_stores_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CheckINList entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getBeat_stores_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
