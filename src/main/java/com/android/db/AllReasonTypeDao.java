/*
 * Maps AllReasonType objects to and from the ALL_REASON_TYPE table for greenDAO, which calls these
 * overrides during inserts, updates and queries. The seven fields travel in one fixed order:
 * Properties ordinals 0 to 6, the columns in createTable, bind parameters 1 to 7 in bindValues,
 * and cursor columns offset to offset+6 in both readEntity methods. Because the key type is Void,
 * the key methods return null and the entity never learns its SQLite rowId.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALL_REASON_TYPE".
*/
public class AllReasonTypeDao extends AbstractDao<AllReasonType, Void> {

    /**
     * Callers and queries use this as the table name, but createTable and dropTable repeat it as a
     * literal, so both must change along with it.
     */
    public static final String TABLENAME = "ALL_REASON_TYPE";

    /**
     * Properties of entity AllReasonType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * Ordinal 1 means column PRODUCT_RETURN_REASON_ID, bind parameter 2 and cursor offset + 1;
         * a new property needs the same position in all four places.
         */
        public final static Property Product_return_reason_id = new Property(1, String.class, "product_return_reason_id", false, "PRODUCT_RETURN_REASON_ID");
        public final static Property Reason_title = new Property(2, String.class, "reason_title", false, "REASON_TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Company_id = new Property(5, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Created_by = new Property(6, String.class, "created_by", false, "CREATED_BY");
    };


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public AllReasonTypeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to the superclass along with the config.
     */
    public AllReasonTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false this is empty, so creating a table that already exists fails;
        // otherwise IF NOT EXISTS turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint, so identical rows can be stored repeatedly.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_REASON_TYPE\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"PRODUCT_RETURN_REASON_ID\" TEXT," + // 1: product_return_reason_id
                "\"REASON_TITLE\" TEXT," + // 2: reason_title
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"STATUS\" TEXT," + // 4: status
                "\"COMPANY_ID\" TEXT," + // 5: company_id
                "\"CREATED_BY\" TEXT);"); // 6: created_by
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, the drop fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_REASON_TYPE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AllReasonType entity) {
        // Parameters are 1-based, so id at ordinal 0 is parameter 1.
        stmt.clearBindings();
 
        // Null fields get no bind call and stay NULL after clearBindings; id is widened from
        // Integer to long for bindLong.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter 2 must stay in step with ordinal 1 and with cursor offset + 1 in readEntity.
        String product_return_reason_id = entity.getProduct_return_reason_id();
        if (product_return_reason_id != null) {
            stmt.bindString(2, product_return_reason_id);
        }
 
        String reason_title = entity.getReason_title();
        if (reason_title != null) {
            stmt.bindString(3, reason_title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(6, company_id);
        }
 
        // Parameter 7 is the last column, created_by, which has ordinal 6.
        String created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindString(7, created_by);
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
    public AllReasonType readEntity(Cursor cursor, int offset) {
        // Reads column offset + i for ordinal i; with offset 0, id is column 0 and created_by is
        // column 6. The isNull checks return Java null for SQL NULL instead of what getInt or
        // getString gives, so an absent id is not read as a number.
        AllReasonType entity = new AllReasonType( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_return_reason_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reason_title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // company_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // created_by
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllReasonType entity, int offset) {
        // Overwrites all seven fields of an existing instance from the same offsets, setting null
        // wherever a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setProduct_return_reason_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReason_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompany_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_by(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AllReasonType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AllReasonType entity) {
        // Reports no key for any entity, so the id field is never used as an identity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets the library refresh an existing instance through the three-argument
        // readEntity.
        return true;
    }
    
}
