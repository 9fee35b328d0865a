/*
 * Maps AppVersionResp objects to and from rows of the APP_VERSION_RESP SQLite table through
 * greenDAO's AbstractDao, keyed by a Long that the database assigns on insert. createTable and
 * dropTable manage the schema. bindValues writes an entity into an insert or update statement by
 * position, and readEntity reads a cursor row back in the same column order. The Properties
 * ordinals, the CREATE column list, the bind indexes and the cursor offsets must therefore stay
 * aligned. Nullable columns are left unbound on write and read back as null.
 */
package com.norvinex.tc5.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.norvinex.tc5.bean.resp.AppVersionResp;

/**
 * DAO for table "APP_VERSION_RESP": the downloaded update APK and its version.
 */
public class AppVersionRespDao extends AbstractDao<AppVersionResp, Long> {

    public static final String TABLENAME = "APP_VERSION_RESP";

    /**
     * Properties of entity AppVersionResp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is named _id, not ID; the other positions
         * count from here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        /**
         * lastedForeCode is an Integer and its column allows NULL, unlike code and type, which are
         * int fields in NOT NULL columns.
         */
        public final static Property LastedForeCode = new Property(2, Integer.class, "lastedForeCode", false, "LASTED_FORE_CODE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Details = new Property(5, String.class, "details", false, "DETAILS");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property StorePath = new Property(7, String.class, "storePath", false, "STORE_PATH");
    }

    public AppVersionRespDao(DaoConfig config) {
        super(config);
    }

    public AppVersionRespDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_VERSION_RESP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" INTEGER NOT NULL," + // 1: code
                "\"LASTED_FORE_CODE\" INTEGER," + // 2: lastedForeCode
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"DETAILS\" TEXT," + // 5: details
                "\"URL\" TEXT," + // 6: url
                "\"STORE_PATH\" TEXT);"); // 7: storePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_VERSION_RESP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppVersionResp entity) {
        // The statement is reused across entities, so clearing comes first: a null field skips its
        // bind and would otherwise keep the previous entity's value. Cleared parameters go in as
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, so each is the Properties ordinal plus one. When no id
            // is bound, SQLite chooses the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCode());
        Integer lastedForeCode = entity.getLastedForeCode();
        if (lastedForeCode != null) {
            stmt.bindLong(3, lastedForeCode);
        }
        stmt.bindLong(4, entity.getType());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(6, details);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String storePath = entity.getStorePath();
        if (storePath != null) {
            stmt.bindString(8, storePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppVersionResp entity) {
        // Wraps the platform statement so both overloads share the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AppVersionResp readEntity(Cursor cursor, int offset) {
        AppVersionResp entity = new AppVersionResp();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppVersionResp entity, int offset) {
        // offset is where this entity's columns begin in the cursor row, and column i sits at
        // offset + i; with offset 3, for example, CODE is read at index 4.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // CODE and TYPE are NOT NULL columns, so they are read without the isNull check that the
        // nullable ones get.
        entity.setCode(cursor.getInt(offset + 1));
        entity.setLastedForeCode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetails(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStorePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppVersionResp entity, long rowId) {
        // Copies the rowid returned by SQLite into the entity so a later update or delete finds
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppVersionResp entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppVersionResp entity) {
        // id stays null until an insert sets it through updateKeyAfterInsert, so a null id means
        // the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
