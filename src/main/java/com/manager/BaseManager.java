package com.manager;

import android.content.Context;

import com.android.db.DaoMaster;
import com.android.db.DaoSession;

/**
 * Opens the app's greenDAO database. Every caller closes the database after one use, so each call
 * opens it anew.
 */
public class BaseManager {

    public static DaoSession getDBSessoin(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "fbmdistribution-db", null);
        return new DaoMaster(helper.getWritableDatabase()).newSession();
    }
}
