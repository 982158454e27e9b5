/*
 * greenDAO mapping between UserLocationDetail objects and a three-column SQLite table of latitude,
 * longitude and date text. createTable and dropTable manage the schema, bindValues writes an
 * entity into an insert statement, and both readEntity forms rebuild one from a cursor row. The
 * table has no key column, so the key type is Void and every key method returns null.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_LOCATION_DETAIL".
 */
public class UserLocationDetailDao extends AbstractDao<UserLocationDetail, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_LOCATION_DETAIL";

    /**
     * Properties of entity UserLocationDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; it matches offset + 0 in readEntity
         * and bind index 1 in bindValues, because SQLite statement bindings count from 1 while
         * cursor columns count from 0.
         */
        public final static Property User_latitude = new Property(0, String.class, "user_latitude", false, "USER_LATITUDE");
        public final static Property User_longitude = new Property(1, String.class, "user_longitude", false, "USER_LONGITUDE");
        public final static Property User_strDate = new Property(2, String.class, "user_strDate", false, "USER_STR_DATE");
    }


    public UserLocationDetailDao(DaoConfig config) {
        super(config);
    }
    
    public UserLocationDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are TEXT with no primary key or constraints, so duplicate rows are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOCATION_DETAIL\" (" + //
                "\"USER_LATITUDE\" TEXT," + // 0: user_latitude
                "\"USER_LONGITUDE\" TEXT," + // 1: user_longitude
                "\"USER_STR_DATE\" TEXT);"); // 2: user_strDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOCATION_DETAIL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UserLocationDetail entity) {
        // Resets every slot to NULL first; a null field is skipped below, and without this reset a
        // reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String user_latitude = entity.getUser_latitude();
        if (user_latitude != null) {
            stmt.bindString(1, user_latitude);
        }
 
        String user_longitude = entity.getUser_longitude();
        if (user_longitude != null) {
            stmt.bindString(2, user_longitude);
        }
 
        String user_strDate = entity.getUser_strDate();
        if (user_strDate != null) {
            stmt.bindString(3, user_strDate);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserLocationDetail readEntity(Cursor cursor, int offset) {
        // Offset is the cursor column where this entity's columns start; for offset 2, latitude is
        // read from column 2 and the date from column 4.
        UserLocationDetail entity = new UserLocationDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_latitude
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_longitude
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // user_strDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserLocationDetail entity, int offset) {
        // Fills an existing instance instead of allocating one, applying the same null checks and
        // column order as the constructor form.
        entity.setUser_latitude(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_longitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_strDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(UserLocationDetail entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserLocationDetail entity) {
        // The entity carries no key, so operations that locate a row by key have nothing to use
        // for this table.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on this entity type.
        return true;
    }
    
}
