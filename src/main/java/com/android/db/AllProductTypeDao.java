/*
 * Maps AllProductType objects to and from the ALL_PRODUCT_TYPE SQLite table through greenDAO's
 * AbstractDao, which calls the overrides here during inserts, updates and queries. createTable and
 * dropTable manage the schema. bindValues writes an entity's eleven fields into statement
 * parameters 1 to 11, and both readEntity methods read them back from cursor columns offset to
 * offset+10. The Properties ordinals, the column order in createTable, the bind indices and the
 * cursor offsets must all follow the same order, since every method addresses columns by position.
 * With no primary key, the key methods return null and the SQLite rowId never reaches the entity.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALL_PRODUCT_TYPE".
*/
public class AllProductTypeDao extends AbstractDao<AllProductType, Void> {

    /**
     * Callers and queries use this as the table name, but createTable and dropTable spell the same
     * name out literally, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "ALL_PRODUCT_TYPE";

    /**
     * Properties of entity AllProductType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * Each ordinal is the column index in createTable and the cursor offset in readEntity, and
         * is one less than the bind parameter; for example, Name has ordinal 2, column NAME and
         * parameter 3.
         */
        public final static Property Product_type_id = new Property(1, String.class, "product_type_id", false, "PRODUCT_TYPE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Created_by = new Property(5, String.class, "created_by", false, "CREATED_BY");
        public final static Property Created_date = new Property(6, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Updated_date = new Property(7, String.class, "updated_date", false, "UPDATED_DATE");
        public final static Property Company_id = new Property(8, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Product_attribute_name = new Property(9, String.class, "product_attribute_name", false, "PRODUCT_ATTRIBUTE_NAME");
        public final static Property Product_attriubte_type = new Property(10, String.class, "product_attriubte_type", false, "PRODUCT_ATTRIUBTE_TYPE");
    };


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public AllProductTypeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession, which is passed to the superclass together with
     * the config.
     */
    public AllProductTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is false the constraint is empty, so the statement fails if the table
        // already exists; when it is true the statement becomes CREATE TABLE IF NOT EXISTS and
        // does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID lacks PRIMARY KEY, so it may repeat or be NULL and is not assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_PRODUCT_TYPE\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"PRODUCT_TYPE_ID\" TEXT," + // 1: product_type_id
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"STATUS\" TEXT," + // 4: status
                "\"CREATED_BY\" TEXT," + // 5: created_by
                "\"CREATED_DATE\" TEXT," + // 6: created_date
                "\"UPDATED_DATE\" TEXT," + // 7: updated_date
                "\"COMPANY_ID\" TEXT," + // 8: company_id
                "\"PRODUCT_ATTRIBUTE_NAME\" TEXT," + // 9: product_attribute_name
                "\"PRODUCT_ATTRIUBTE_TYPE\" TEXT);"); // 10: product_attriubte_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, dropping a missing table raises an SQL error; when it is true
        // the statement becomes DROP TABLE IF EXISTS and is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_PRODUCT_TYPE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AllProductType entity) {
        // Parameters are 1-based, so id at ordinal 0 is parameter 1.
        stmt.clearBindings();
 
        // A null field gets no bind call, and because clearBindings has reset every parameter,
        // SQLite stores NULL for it; a non-null Integer is widened to long for bindLong.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String product_type_id = entity.getProduct_type_id();
        if (product_type_id != null) {
            stmt.bindString(2, product_type_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
 
        String created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindString(6, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(7, created_date);
        }
 
        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(8, updated_date);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(9, company_id);
        }
 
        String product_attribute_name = entity.getProduct_attribute_name();
        if (product_attribute_name != null) {
            stmt.bindString(10, product_attribute_name);
        }
 
        // Parameter 11 is the last column, product_attriubte_type, which has ordinal 10.
        String product_attriubte_type = entity.getProduct_attriubte_type();
        if (product_attriubte_type != null) {
            stmt.bindString(11, product_attriubte_type);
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
    public AllProductType readEntity(Cursor cursor, int offset) {
        // Column i of this entity is read at offset + i, so a caller whose cursor carries other
        // columns first passes their count; with offset 3, id comes from cursor column 3 and
        // product_attriubte_type from column 13. The isNull checks keep SQL NULL as Java null
        // instead of whatever getInt or getString gives for NULL.
        AllProductType entity = new AllProductType( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_type_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // created_by
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // created_date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updated_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // company_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // product_attribute_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // product_attriubte_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllProductType entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructing
        // readEntity, and overwrites every field, setting to null each one whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setProduct_type_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreated_by(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdated_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompany_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProduct_attribute_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProduct_attriubte_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AllProductType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AllProductType entity) {
        // Every entity reports a null key, whatever its id field holds, because id is an ordinary
        // column here.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the library refresh an existing instance through the three-argument
        // readEntity.
        return true;
    }
    
}
