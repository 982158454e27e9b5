/*
 * Converts AllProductList objects to and from rows of the 16-column ALL_PRODUCT_LIST table on top
 * of greenDAO's AbstractDao. createTable and dropTable build and remove the schema. bindValues
 * writes fields to statement parameters 1 to 16, and the readEntity overloads read cursor columns
 * offset + 0 to offset + 15, either into a new object or into an existing one. Properties, the SQL
 * text, the bind numbers and the cursor indices follow one shared column order. Because the entity
 * has no key, all key methods return null.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ALL_PRODUCT_LIST".
*/
public class AllProductListDao extends AbstractDao<AllProductList, Void> {

    /**
     * This constant is not used to build the SQL below, which repeats the name as a literal.
     */
    public static final String TABLENAME = "ALL_PRODUCT_LIST";

    /**
     * Properties of entity AllProductList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which is why the DAO's key type is Void.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        /**
         * Ordinal 1: PRODUCT_ID is read at offset + 1 and bound as parameter 2.
         */
        public final static Property Product_id = new Property(1, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Product_type_id = new Property(2, String.class, "product_type_id", false, "PRODUCT_TYPE_ID");
        public final static Property Product_category_id = new Property(3, String.class, "product_category_id", false, "PRODUCT_CATEGORY_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Product_image = new Property(5, String.class, "product_image", false, "PRODUCT_IMAGE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Offer_price = new Property(7, String.class, "offer_price", false, "OFFER_PRICE");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property Created_by = new Property(9, String.class, "created_by", false, "CREATED_BY");
        public final static Property Created_date = new Property(10, String.class, "created_date", false, "CREATED_DATE");
        public final static Property Updated_date = new Property(11, String.class, "updated_date", false, "UPDATED_DATE");
        /**
         * PRICE sits at ordinal 12, apart from OFFER_PRICE at 7; keep the two straight when
         * querying by ordinal.
         */
        public final static Property Price = new Property(12, String.class, "price", false, "PRICE");
        public final static Property Product_image_url = new Property(13, String.class, "product_image_url", false, "PRODUCT_IMAGE_URL");
        public final static Property Product_type_name = new Property(14, String.class, "product_type_name", false, "PRODUCT_TYPE_NAME");
        /**
         * IS_DEFAULT, ordinal 15, is the last column. The next new column would be ordinal 16 and
         * bind parameter 17.
         */
        public final static Property Is_default = new Property(15, String.class, "is_default", false, "IS_DEFAULT");
    };


    /**
     * Hands the config to AbstractDao with no session attached.
     */
    public AllProductListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also attaches the DAO to the given DaoSession.
     */
    public AllProductListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, createTable(db, true) begins CREATE TABLE IF NOT EXISTS "ALL_PRODUCT_LIST",
        // so repeated calls are harmless. With false, a second call fails in execSQL because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID lacks PRIMARY KEY, so it may repeat or be NULL and is not assigned by SQLite.
        // PRICE and OFFER_PRICE are TEXT, so they sort as characters.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_PRODUCT_LIST\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: product_id
                "\"PRODUCT_TYPE_ID\" TEXT," + // 2: product_type_id
                "\"PRODUCT_CATEGORY_ID\" TEXT," + // 3: product_category_id
                "\"NAME\" TEXT," + // 4: name
                "\"PRODUCT_IMAGE\" TEXT," + // 5: product_image
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"OFFER_PRICE\" TEXT," + // 7: offer_price
                "\"STATUS\" TEXT," + // 8: status
                "\"CREATED_BY\" TEXT," + // 9: created_by
                "\"CREATED_DATE\" TEXT," + // 10: created_date
                "\"UPDATED_DATE\" TEXT," + // 11: updated_date
                "\"PRICE\" TEXT," + // 12: price
                "\"PRODUCT_IMAGE_URL\" TEXT," + // 13: product_image_url
                "\"PRODUCT_TYPE_NAME\" TEXT," + // 14: product_type_name
                "\"IS_DEFAULT\" TEXT);"); // 15: is_default
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw; with true it runs DROP TABLE
        // IF EXISTS and does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_PRODUCT_LIST\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AllProductList entity) {
        // Parameters are 1-based, so id at ordinal 0 is parameter 1 and is_default is 16.
        stmt.clearBindings();
 
        // A field is bound only if it is non-null. clearBindings has already reset every parameter
        // to NULL, so null fields are stored as NULL rather than as a value left over from the
        // previous entity.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The bind index is the ordinal plus one: product_id is ordinal 1, so it binds to
        // parameter 2.
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(2, product_id);
        }
 
        String product_type_id = entity.getProduct_type_id();
        if (product_type_id != null) {
            stmt.bindString(3, product_type_id);
        }
 
        String product_category_id = entity.getProduct_category_id();
        if (product_category_id != null) {
            stmt.bindString(4, product_category_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String product_image = entity.getProduct_image();
        if (product_image != null) {
            stmt.bindString(6, product_image);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String offer_price = entity.getOffer_price();
        if (offer_price != null) {
            stmt.bindString(8, offer_price);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        String created_by = entity.getCreated_by();
        if (created_by != null) {
            stmt.bindString(10, created_by);
        }
 
        String created_date = entity.getCreated_date();
        if (created_date != null) {
            stmt.bindString(11, created_date);
        }
 
        String updated_date = entity.getUpdated_date();
        if (updated_date != null) {
            stmt.bindString(12, updated_date);
        }
 
        // The price string is stored unchanged as TEXT. Ordering by this column compares
        // characters, so "100" sorts before "20".
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }
 
        String product_image_url = entity.getProduct_image_url();
        if (product_image_url != null) {
            stmt.bindString(14, product_image_url);
        }
 
        String product_type_name = entity.getProduct_type_name();
        if (product_type_name != null) {
            stmt.bindString(15, product_type_name);
        }
 
        // Parameter 16 must stay the last one, matching the 16 columns created above.
        String is_default = entity.getIs_default();
        if (is_default != null) {
            stmt.bindString(16, is_default);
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
    public AllProductList readEntity(Cursor cursor, int offset) {
        // Reads columns from offset onward. With offset 0, id is column 0 and is_default is column
        // 15. The isNull check before every getter keeps SQL NULL as Java null rather than a
        // default value such as 0.
        AllProductList entity = new AllProductList( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // product_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_type_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // product_category_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // product_image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // offer_price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_by
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created_date
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updated_date
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // price
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // product_image_url
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // product_type_name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // is_default
        );
        // No key is set on the returned object, since getKey and readKey have none to offer.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AllProductList entity, int offset) {
        // Overwrites all sixteen fields of the given object at the same offsets as above, so a
        // NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setProduct_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct_type_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProduct_category_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProduct_image(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOffer_price(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_by(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdated_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProduct_image_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProduct_type_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_default(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AllProductList entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AllProductList entity) {
        // Always null, because no column is marked as the primary key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, telling AbstractDao that AllProductList instances can be changed after
        // they are created.
        return true;
    }
    
}
