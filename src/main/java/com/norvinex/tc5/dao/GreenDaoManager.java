package com.norvinex.tc5.dao;

import android.content.Context;

import com.norvinex.tc5.gen.DaoMaster;
import com.norvinex.tc5.gen.DaoSession;

import java.util.HashMap;
import java.util.Map;

/**
 * One open database, and one DAO session over it, per database name.
 */
public class GreenDaoManager {
    /**
     * Keyed by database name; only touched inside the synchronized getInstance.
     */
    private static final Map<String, GreenDaoManager> instances = new HashMap<>();
    private final Context appContext;
    private final DaoSession daoSession;

    private GreenDaoManager(Context context, String dbName) {
        appContext = context.getApplicationContext();
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version goes up.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, dbName);
        // Opens the database at once, on the calling thread.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance(Context context, String dbName) {
        GreenDaoManager manager = instances.get(dbName);
        // A new application object (a fresh process, or a new test) opens its own database.
        if (manager == null || manager.appContext != context.getApplicationContext()) {
            manager = new GreenDaoManager(context, dbName);
            instances.put(dbName, manager);
        }
        return manager;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
