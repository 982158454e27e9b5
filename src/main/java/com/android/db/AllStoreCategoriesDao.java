/*
 * Maps AllStoreCategories objects to rows of a keyless SQLite table of six nullable TEXT columns
 * and back, as a greenDAO AbstractDao subclass. The column order is fixed in four places that must
 * agree: the Properties ordinals, the CREATE TABLE statement, the 1-based bind indices in
 * bindValues, and the cursor offsets in both readEntity methods. Writing binds each non-null field
 * at its ordinal plus one, and reading turns a NULL column back into a null field. Because the key
 * type is Void, every key method returns null and rows carry no identity of their own.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALL_STORE_CATEGORIES".
*/
public class AllStoreCategoriesDao extends AbstractDao<AllStoreCategories, Void> {

    /**
     * The same name is spelled out again as a quoted literal inside createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ALL_STORE_CATEGORIES";

    /**
     * Properties of entity AllStoreCategories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 5 must match the column order in createTable and the cursor offsets
         * in readEntity. None of these properties is a primary key.
         */
        public final static Property Store_category_id = new Property(0, String.class, "store_category_id", false, "STORE_CATEGORY_ID");
        public final static Property Category_name = new Property(1, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Store_grad = new Property(3, String.class, "store_grad", false, "STORE_GRAD");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Created_by = new Property(5, String.class, "created_by", false, "CREATED_BY");
    };


    public AllStoreCategoriesDao(DaoConfig config) {
        super(config);
    }
    
    public AllStoreCategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or NOT NULL, so identical rows and rows that are NULL
        // in every column are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_STORE_CATEGORIES\" (" + //
                "\"STORE_CATEGORY_ID\" TEXT," + // 0: store_category_id
                "\"CATEGORY_NAME\" TEXT," + // 1: category_name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"STORE_GRAD\" TEXT," + // 3: store_grad
                "\"STATUS\" TEXT," + // 4: status
                "\"CREATED_BY\" TEXT);"); // 5: created_by
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_STORE_CATEGORIES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AllStoreCategories entity) {
        // Clearing first makes a null field bind as NULL instead of keeping the previous value.
        stmt.clearBindings();
 
        // SQLite parameters count from 1, so each bind index is the ordinal plus one:
        // store_category_id, ordinal 0, goes to parameter 1, and created_by, ordinal 5, goes to
        // parameter 6.
        String store_category_id = entity.getStore_category_id();
        if (store_category_id != null) {
            stmt.bindString(1, store_category_id);
        }
 
        String category_name = entity.getCategory_name();
        if (category_name != null) {
            stmt.bindString(2, category_name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String store_grad = entity.getStore_grad();
        if (store_grad != null) {
            stmt.bindString(4, store_grad);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindString(6, created_by);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AllStoreCategories readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal; with offset 3, for a query whose first
        // three columns belong elsewhere, category_name comes from cursor column 4 and created_by
        // from column 8.
        AllStoreCategories entity = new AllStoreCategories( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // store_category_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // store_grad
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // created_by
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllStoreCategories entity, int offset) {
        // This overload refills an existing object in place, field by field, using the same
        // offsets as the constructor call above.
        entity.setStore_category_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategory_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStore_grad(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreated_by(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AllStoreCategories entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AllStoreCategories entity) {
        // With no key column there is nothing to return, even for a non-null entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
