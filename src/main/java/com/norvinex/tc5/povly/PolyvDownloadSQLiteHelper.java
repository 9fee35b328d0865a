/*
 * Keeps the download list in its own SQLite database, one row per vid, bitrate and file type, with
 * percent and total tracking bytes done. getInstance hands out one shared helper per application
 * context. insert adds or replaces a row, and update stores progress. delete and isAdd find a row
 * by the same three-part key. getAll reads every row back into PolyvDownloadInfo objects.
 */
package com.norvinex.tc5.povly;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's table of video downloads: one row per video, bitrate and file type.
 */
public class PolyvDownloadSQLiteHelper extends SQLiteOpenHelper {
    private static final String TABLE = "downloadlist";
    /**
     * key() fills the three placeholders in the same order: vid, bitrate, fileType.
     */
    private static final String WHERE = "vid=? and bitrate=? and fileType=?";
    private static PolyvDownloadSQLiteHelper instance;
    private final Context appContext;

    private PolyvDownloadSQLiteHelper(Context context) {
        super(context, "polyv_download.db", null, 1);
        appContext = context;
    }

    public static synchronized PolyvDownloadSQLiteHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application object (a fresh process, or a new test) opens its own database.
        if (instance == null || instance.appContext != app) {
            instance = new PolyvDownloadSQLiteHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key makes the same video at another bitrate or file type a
        // separate row.
        db.execSQL("CREATE TABLE " + TABLE + " (vid TEXT, title TEXT, duration TEXT, filesize INTEGER,"
                + " bitrate INTEGER, fileType INTEGER, percent INTEGER DEFAULT 0, total INTEGER DEFAULT 0,"
                + " PRIMARY KEY (vid, bitrate, fileType))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("title", info.getTitle());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("fileType", info.getFileType());
        values.put("percent", info.getPercent());
        values.put("total", info.getTotal());
        // CONFLICT_REPLACE first removes an existing row with the same key. Re-adding a download
        // therefore overwrites its title, sizes and progress with the values in info.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, WHERE, key(info));
    }

    /**
     * Stores the progress: percent bytes of total downloaded.
     */
    public void update(PolyvDownloadInfo info, long percent, long total) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        // Only the row with the same three-part key is changed. If there is none, nothing is
        // written.
        getWritableDatabase().update(TABLE, values, WHERE, key(info));
    }

    /**
     * Whether this download is already in the table.
     */
    public boolean isAdd(PolyvDownloadInfo info) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"vid"}, WHERE, key(info), null, null, null)) {
            // Only the vid column is fetched, since the row count alone answers the question.
            return c.getCount() > 0;
        }
    }

    /**
     * Every download, in the order they were added.
     */
    public List<PolyvDownloadInfo> getAll() {
        List<PolyvDownloadInfo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow looks columns up by name, so this read does not depend on
                // column order, and it throws if a column is missing.
                PolyvDownloadInfo info = new PolyvDownloadInfo(c.getString(c.getColumnIndexOrThrow("vid")),
                        c.getString(c.getColumnIndexOrThrow("duration")), c.getLong(c.getColumnIndexOrThrow("filesize")),
                        c.getInt(c.getColumnIndexOrThrow("bitrate")), c.getString(c.getColumnIndexOrThrow("title")),
                        c.getInt(c.getColumnIndexOrThrow("fileType")));
                info.setPercent(c.getLong(c.getColumnIndexOrThrow("percent")));
                info.setTotal(c.getLong(c.getColumnIndexOrThrow("total")));
                list.add(info);
            }
        }
        return list;
    }

    private static String[] key(PolyvDownloadInfo info) {
        // bitrate and fileType are passed as text. The INTEGER columns convert them before
        // comparing, so "2" matches a stored 2.
        return new String[]{info.getVid(), String.valueOf(info.getBitrate()), String.valueOf(info.getFileType())};
    }
}
