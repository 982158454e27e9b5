/*
 * Maps DateBasedBeatData to the one-column DATE_BASED_BEAT_DATA table, whose only column is the
 * TEXT primary key. bindValues writes the string into an insert or update statement, and readKey
 * and readEntity turn cursor columns back into a key or an entity. getKey and updateKeyAfterInsert
 * give the base DAO that string as the entity's identity in place of a SQLite row id.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DATE_BASED_BEAT_DATA.
*/
public class DateBasedBeatDataDao extends AbstractDao<DateBasedBeatData, String> {

    public static final String TABLENAME = "DATE_BASED_BEAT_DATA";

    /**
     * Properties of entity DateBasedBeatData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Index 0 and the true flag mark the single column as the primary key, which matches the
         * PRIMARY KEY declared in createTable.
         */
        public final static Property Datebasebeatdata = new Property(0, String.class, "datebasebeatdata", true, "DATEBASEBEATDATA");
    };


    public DateBasedBeatDataDao(DaoConfig config) {
        super(config);
    }
    
    public DateBasedBeatDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATE_BASED_BEAT_DATA\" (" + //
                "\"DATEBASEBEATDATA\" TEXT PRIMARY KEY NOT NULL );"); // 0: datebasebeatdata
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATE_BASED_BEAT_DATA\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DateBasedBeatData entity) {
        // Clearing first keeps a value bound for an earlier row on this reused statement out of
        // the next one. A null string then leaves parameter 1 as SQL NULL, which the NOT NULL key
        // column rejects.
        stmt.clearBindings();
 
        String datebasebeatdata = entity.getDatebasebeatdata();
        if (datebasebeatdata != null) {
            stmt.bindString(1, datebasebeatdata);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the only column, so it is read from the first position at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DateBasedBeatData readEntity(Cursor cursor, int offset) {
        DateBasedBeatData entity = new DateBasedBeatData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // datebasebeatdata
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DateBasedBeatData entity, int offset) {
        entity.setDatebasebeatdata(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DateBasedBeatData entity, long rowId) {
        // The SQLite row id is ignored because the key is the entity's own string, which the
        // insert leaves unchanged.
        return entity.getDatebasebeatdata();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DateBasedBeatData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDatebasebeatdata();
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
