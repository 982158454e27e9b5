/*
 * Sets up the greenDAO database layer for schema version 26. Static helpers create or drop the
 * eighteen tables through each DAO's createTable or dropTable, and the constructor registers the
 * same eighteen DAO classes so that newSession can hand their configs to a DaoSession. OpenHelper
 * creates every table when the database is first made. DevOpenHelper answers an upgrade by
 * dropping every table and recreating it, which discards all stored rows. A database is opened
 * through one of these helpers, wrapped in a DaoMaster, and sessions are then taken from it.
 */
package com.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 26): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version. Raising it makes the next open of an
     * older database call onUpgrade, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 26;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Passing ifNotExists as false makes creation throw if a table already exists. onCreate
        // passes false because it runs on a fresh database.
        UserDao.createTable(db, ifNotExists);
        AllStoreCategoriesDao.createTable(db, ifNotExists);
        AllBeatListDao.createTable(db, ifNotExists);
        StoreOrderHistoryDao.createTable(db, ifNotExists);
        AllProductTypeDao.createTable(db, ifNotExists);
        AllProductListDao.createTable(db, ifNotExists);
        OrderListDao.createTable(db, ifNotExists);
        OrderDetailListDao.createTable(db, ifNotExists);
        MyOrderListDao.createTable(db, ifNotExists);
        MyOrderDetailListDao.createTable(db, ifNotExists);
        ReturnOrderListDao.createTable(db, ifNotExists);
        ReturnOrderDetailListDao.createTable(db, ifNotExists);
        AllProductPackageDao.createTable(db, ifNotExists);
        AllReasonTypeDao.createTable(db, ifNotExists);
        CheckINListDao.createTable(db, ifNotExists);
        UserLocationDetailDao.createTable(db, ifNotExists);
        TimeDurationDao.createTable(db, ifNotExists);
        DateBasedBeatDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Every table created above is dropped here. onUpgrade relies on this so that the
        // following plain CREATE TABLE in onCreate does not fail on a leftover table.
        UserDao.dropTable(db, ifExists);
        AllStoreCategoriesDao.dropTable(db, ifExists);
        AllBeatListDao.dropTable(db, ifExists);
        StoreOrderHistoryDao.dropTable(db, ifExists);
        AllProductTypeDao.dropTable(db, ifExists);
        AllProductListDao.dropTable(db, ifExists);
        OrderListDao.dropTable(db, ifExists);
        OrderDetailListDao.dropTable(db, ifExists);
        MyOrderListDao.dropTable(db, ifExists);
        MyOrderDetailListDao.dropTable(db, ifExists);
        ReturnOrderListDao.dropTable(db, ifExists);
        ReturnOrderDetailListDao.dropTable(db, ifExists);
        AllProductPackageDao.dropTable(db, ifExists);
        AllReasonTypeDao.dropTable(db, ifExists);
        CheckINListDao.dropTable(db, ifExists);
        UserLocationDetailDao.dropTable(db, ifExists);
        TimeDurationDao.dropTable(db, ifExists);
        DateBasedBeatDataDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves onUpgrade to subclasses. It fixes the version at SCHEMA_VERSION,
     * so callers cannot pass another.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true tolerates tables the old version never had. The
            // following onCreate then builds the current schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig for that class to daoConfigMap. A DAO not registered
        // here gets no config in the sessions made below.
        registerDaoClass(UserDao.class);
        registerDaoClass(AllStoreCategoriesDao.class);
        registerDaoClass(AllBeatListDao.class);
        registerDaoClass(StoreOrderHistoryDao.class);
        registerDaoClass(AllProductTypeDao.class);
        registerDaoClass(AllProductListDao.class);
        registerDaoClass(OrderListDao.class);
        registerDaoClass(OrderDetailListDao.class);
        registerDaoClass(MyOrderListDao.class);
        registerDaoClass(MyOrderDetailListDao.class);
        registerDaoClass(ReturnOrderListDao.class);
        registerDaoClass(ReturnOrderDetailListDao.class);
        registerDaoClass(AllProductPackageDao.class);
        registerDaoClass(AllReasonTypeDao.class);
        registerDaoClass(CheckINListDao.class);
        registerDaoClass(UserLocationDetailDao.class);
        registerDaoClass(TimeDurationDao.class);
        registerDaoClass(DateBasedBeatDataDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so for entities with keys, loading
        // the same key twice within one session returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
