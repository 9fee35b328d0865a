/*
 * Maps StorageUser objects to the STORAGE_USER table through greenDAO's AbstractDao, with a Long
 * key assigned by the database on insert. It reads and writes the entity's fields directly. userid
 * is the one primitive column and is always written; the nine other columns are nullable, left
 * unbound when null and read back as null. Properties ordinals, the CREATE column order, bind
 * indexes and cursor offsets all follow the same 0 to 9 sequence and must be changed together.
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

import com.norvinex.tc5.bean.StorageUser;

/**
 * DAO for table "STORAGE_USER": the logged-in user kept on the device.
 */
public class StorageUserDao extends AbstractDao<StorageUser, Long> {

    public static final String TABLENAME = "STORAGE_USER";

    /**
     * Properties of entity StorageUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key, and ordinal n maps to bind index n + 1 and cursor column
         * offset + n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userid is a primitive long in a NOT NULL column, separate from the row key id.
         */
        public final static Property Userid = new Property(1, long.class, "userid", false, "USERID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nicheng = new Property(3, String.class, "nicheng", false, "NICHENG");
        public final static Property Pwd = new Property(4, String.class, "pwd", false, "PWD");
        public final static Property Ps = new Property(5, String.class, "ps", false, "PS");
        public final static Property PsO = new Property(6, String.class, "psO", false, "PS_O");
        public final static Property Ps2 = new Property(7, String.class, "ps2", false, "PS2");
        public final static Property Ps2O = new Property(8, String.class, "ps2O", false, "PS2_O");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
    }

    public StorageUserDao(DaoConfig config) {
        super(config);
    }

    public StorageUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORAGE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" INTEGER NOT NULL," + // 1: userid
                "\"USERNAME\" TEXT," + // 2: username
                "\"NICHENG\" TEXT," + // 3: nicheng
                "\"PWD\" TEXT," + // 4: pwd
                "\"PS\" TEXT," + // 5: ps
                "\"PS_O\" TEXT," + // 6: psO
                "\"PS2\" TEXT," + // 7: ps2
                "\"PS2_O\" TEXT," + // 8: ps2O
                "\"TOKEN\" TEXT);"); // 9: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORAGE_USER\"";
        // Dropping the table also deletes every stored user row.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StorageUser entity) {
        // The statement is reused, so clearing is needed: a null field skips its bind and would
        // otherwise keep the last entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // With no id bound, the AUTOINCREMENT key gives the row the next rowid.
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because a primitive long cannot be null, so an unset userid is
        // stored as 0.
        stmt.bindLong(2, entity.userid);
        String username = entity.username;
        if (username != null) {
            stmt.bindString(3, username);
        }
        String nicheng = entity.nicheng;
        if (nicheng != null) {
            stmt.bindString(4, nicheng);
        }
        String pwd = entity.pwd;
        if (pwd != null) {
            stmt.bindString(5, pwd);
        }
        String ps = entity.ps;
        if (ps != null) {
            stmt.bindString(6, ps);
        }
        String psO = entity.psO;
        if (psO != null) {
            stmt.bindString(7, psO);
        }
        String ps2 = entity.ps2;
        if (ps2 != null) {
            stmt.bindString(8, ps2);
        }
        String ps2O = entity.ps2O;
        if (ps2O != null) {
            stmt.bindString(9, ps2O);
        }
        String token = entity.token;
        if (token != null) {
            // token at index 10 is the last parameter, matching the tenth column in createTable.
            stmt.bindString(10, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StorageUser entity) {
        // Wraps the platform statement so both overloads use the same binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public StorageUser readEntity(Cursor cursor, int offset) {
        StorageUser entity = new StorageUser();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StorageUser entity, int offset) {
        // Columns are read at offset + ordinal, so with offset 0 token is at column 9.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        // Read without an isNull check because USERID is NOT NULL.
        entity.userid = cursor.getLong(offset + 1);
        entity.username = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.nicheng = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.pwd = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.ps = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.psO = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.ps2 = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.ps2O = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.token = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
    }

    @Override
    protected final Long updateKeyAfterInsert(StorageUser entity, long rowId) {
        // Writes the new rowid back so the entity can later be updated or deleted by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(StorageUser entity) {
        // Returns null for a null entity rather than throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(StorageUser entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
