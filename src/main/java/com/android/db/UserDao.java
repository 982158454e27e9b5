/*
 * Persists User objects in the USER table through greenDAO's AbstractDao, keyed by the String
 * user_id. createTable declares USER_ID as the primary key plus thirteen further TEXT columns.
 * bindValues writes an entity's fourteen fields as parameters 1 to 14, and readEntity reads them
 * back from offset + 0 to offset + 13. readKey, getKey and updateKeyAfterInsert all take the key
 * from that first column or field. Because the key comes from the entity rather than from SQLite,
 * user_id must be set before an insert.
 */
package com.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, String> {

    /**
     * Matches the quoted "USER" name in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * User_id is the primary key, so insertOrReplace with the same user_id overwrites that row.
         */
        public final static Property User_id = new Property(0, String.class, "user_id", true, "USER_ID");
        /**
         * All remaining properties are non-key Strings, with ordinals 1 to 13 matching the columns
         * after USER_ID in createTable.
         */
        public final static Property User_name = new Property(1, String.class, "user_name", false, "USER_NAME");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property Employee_id = new Property(4, String.class, "employee_id", false, "EMPLOYEE_ID");
        /**
         * Session_token is ordinal 5, so it binds as parameter 6 and is read at offset + 5.
         */
        public final static Property Session_token = new Property(5, String.class, "session_token", false, "SESSION_TOKEN");
        public final static Property Is_super_admin = new Property(6, String.class, "is_super_admin", false, "IS_SUPER_ADMIN");
        public final static Property Company_id = new Property(7, String.class, "company_id", false, "COMPANY_ID");
        public final static Property Distributor_id = new Property(8, String.class, "distributor_id", false, "DISTRIBUTOR_ID");
        /**
         * Target, Achieved and Incentive are String properties over TEXT columns, so comparisons
         * on them are textual, not numeric.
         */
        public final static Property Target = new Property(9, String.class, "target", false, "TARGET");
        public final static Property Achieved = new Property(10, String.class, "achieved", false, "ACHIEVED");
        public final static Property Incentive = new Property(11, String.class, "incentive", false, "INCENTIVE");
        public final static Property User_order_type = new Property(12, String.class, "user_order_type", false, "USER_ORDER_TYPE");
        /**
         * Employee_image_url is the last ordinal, 13, and becomes parameter 14.
         */
        public final static Property Employee_image_url = new Property(13, String.class, "employee_image_url", false, "EMPLOYEE_IMAGE_URL");
    };


    /**
     * Passes the config to AbstractDao; the overload below also attaches the DaoSession.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is "IF NOT EXISTS " with a trailing space, or empty, in which case creating
        // an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is TEXT PRIMARY KEY NOT NULL, so a user with a null user_id cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"USER_NAME\" TEXT," + // 1: user_name
                "\"EMAIL\" TEXT," + // 2: email
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"EMPLOYEE_ID\" TEXT," + // 4: employee_id
                "\"SESSION_TOKEN\" TEXT," + // 5: session_token
                "\"IS_SUPER_ADMIN\" TEXT," + // 6: is_super_admin
                "\"COMPANY_ID\" TEXT," + // 7: company_id
                "\"DISTRIBUTOR_ID\" TEXT," + // 8: distributor_id
                "\"TARGET\" TEXT," + // 9: target
                "\"ACHIEVED\" TEXT," + // 10: achieved
                "\"INCENTIVE\" TEXT," + // 11: incentive
                "\"USER_ORDER_TYPE\" TEXT," + // 12: user_order_type
                "\"EMPLOYEE_IMAGE_URL\" TEXT);"); // 13: employee_image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Example: dropTable(db, true) runs DROP TABLE IF EXISTS "USER", removing every stored
        // user along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing first makes a null field insert NULL instead of the previous row's value.
        stmt.clearBindings();
 
        // user_id goes to parameter 1. If it is null, the parameter stays NULL, and the NOT NULL
        // primary key rejects the insert.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }
 
        // Every later field follows the same rule: it is bound at ordinal + 1 when non-null and
        // otherwise left NULL.
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(2, user_name);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }
 
        String employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindString(5, employee_id);
        }
 
        String session_token = entity.getSession_token();
        if (session_token != null) {
            stmt.bindString(6, session_token);
        }
 
        String is_super_admin = entity.getIs_super_admin();
        if (is_super_admin != null) {
            stmt.bindString(7, is_super_admin);
        }
 
        String company_id = entity.getCompany_id();
        if (company_id != null) {
            stmt.bindString(8, company_id);
        }
 
        String distributor_id = entity.getDistributor_id();
        if (distributor_id != null) {
            stmt.bindString(9, distributor_id);
        }
 
        // target, achieved and incentive land in parameters 10, 11 and 12, in that order.
        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(10, target);
        }
 
        String achieved = entity.getAchieved();
        if (achieved != null) {
            stmt.bindString(11, achieved);
        }
 
        String incentive = entity.getIncentive();
        if (incentive != null) {
            stmt.bindString(12, incentive);
        }
 
        String user_order_type = entity.getUser_order_type();
        if (user_order_type != null) {
            stmt.bindString(13, user_order_type);
        }
 
        // employee_image_url at ordinal 13 goes to parameter 14, the last placeholder.
        String employee_image_url = entity.getEmployee_image_url();
        if (employee_image_url != null) {
            stmt.bindString(14, employee_image_url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read as a String; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Reads fourteen consecutive columns starting at offset. Each isNull guard turns a NULL
        // column into a null field, matching the constructor's String parameters in column order.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // employee_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // session_token
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_super_admin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // distributor_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // target
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // achieved
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // incentive
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_order_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // employee_image_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User from the same fourteen positions, overwriting every field,
        // including with null.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmployee_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSession_token(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_super_admin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDistributor_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTarget(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAchieved(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIncentive(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_order_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The last setter reads offset + 13; reading past it would reach a column that belongs to
        // whatever follows in the cursor.
        entity.setEmployee_image_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(User entity, long rowId) {
        // The key is the entity's own string, so the SQLite rowId is ignored.
        return entity.getUser_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(User entity) {
        // Guards against a null entity by returning null instead of calling a getter on it.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets AbstractDao update User rows; their key is user_id.
        return true;
    }
    
}
