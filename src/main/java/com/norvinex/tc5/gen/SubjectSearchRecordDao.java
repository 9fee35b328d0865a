/*
 * Maps SubjectSearchRecord objects to rows of SUBJECT_SEARCH_RECORD through greenDAO: createTable
 * and dropTable manage the table, bindValues writes an entity's fields into an insert or update
 * statement, and readEntity fills an entity back from a cursor row. Both directions use the same
 * column order, given by the Properties ordinals. A change to one column must therefore be made in
 * Properties, createTable, bindValues and readEntity together. The database fills the _id key on
 * insert, and updateKeyAfterInsert copies it back into the entity.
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

import com.norvinex.tc5.bean.ques.SubjectSearchRecord;

/**
 * DAO for table "SUBJECT_SEARCH_RECORD": the question search history.
 */
public class SubjectSearchRecordDao extends AbstractDao<SubjectSearchRecord, Long> {

    public static final String TABLENAME = "SUBJECT_SEARCH_RECORD";

    /**
     * Properties of entity SubjectSearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets used by readEntity. The statement indexes in
         * bindValues are one higher, because SQL parameters start at 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AskId = new Property(1, String.class, "askId", false, "ASK_ID");
        public final static Property AskTitle = new Property(2, String.class, "askTitle", false, "ASK_TITLE");
        public final static Property SearchKeyWord = new Property(3, String.class, "searchKeyWord", false, "SEARCH_KEY_WORD");
        /**
         * This is the only primitive column: it is NOT NULL in the table, it is always bound, and
         * it is read without a null check.
         */
        public final static Property SearchTime = new Property(4, long.class, "searchTime", false, "SEARCH_TIME");
        public final static Property AskwerTimastap = new Property(5, String.class, "askwerTimastap", false, "ASKWER_TIMASTAP");
        public final static Property Aswer = new Property(6, String.class, "aswer", false, "ASWER");
        public final static Property Collect_status = new Property(7, String.class, "collect_status", false, "COLLECT_STATUS");
    }

    public SubjectSearchRecordDao(DaoConfig config) {
        super(config);
    }

    public SubjectSearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECT_SEARCH_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ASK_ID\" TEXT," + // 1: askId
                "\"ASK_TITLE\" TEXT," + // 2: askTitle
                "\"SEARCH_KEY_WORD\" TEXT," + // 3: searchKeyWord
                "\"SEARCH_TIME\" INTEGER NOT NULL," + // 4: searchTime
                "\"ASKWER_TIMASTAP\" TEXT," + // 5: askwerTimastap
                "\"ASWER\" TEXT," + // 6: aswer
                "\"COLLECT_STATUS\" TEXT);"); // 7: collect_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBJECT_SEARCH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubjectSearchRecord entity) {
        // Clearing first matters because greenDAO reuses statements. A null field skips its bind
        // and is stored as NULL rather than keeping the previous entity's value. With _id null,
        // AUTOINCREMENT lets SQLite pick the key.
        stmt.clearBindings();
        Long _id = entity._id;
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String askId = entity.askId;
        if (askId != null) {
            stmt.bindString(2, askId);
        }
        String askTitle = entity.askTitle;
        if (askTitle != null) {
            stmt.bindString(3, askTitle);
        }
        String searchKeyWord = entity.searchKeyWord;
        if (searchKeyWord != null) {
            stmt.bindString(4, searchKeyWord);
        }
        // searchTime is a primitive, so it is bound every time, as 0 when it was never set.
        stmt.bindLong(5, entity.searchTime);
        String askwerTimastap = entity.askwerTimastap;
        if (askwerTimastap != null) {
            stmt.bindString(6, askwerTimastap);
        }
        String aswer = entity.aswer;
        if (aswer != null) {
            stmt.bindString(7, aswer);
        }
        String collect_status = entity.collect_status;
        if (collect_status != null) {
            stmt.bindString(8, collect_status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubjectSearchRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SubjectSearchRecord readEntity(Cursor cursor, int offset) {
        SubjectSearchRecord entity = new SubjectSearchRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubjectSearchRecord entity, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query. With
        // offset 0, SEARCH_KEY_WORD is read from column 3 and COLLECT_STATUS from column 7.
        entity._id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.askId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.askTitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.searchKeyWord = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.searchTime = cursor.getLong(offset + 4);
        entity.askwerTimastap = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.aswer = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.collect_status = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(SubjectSearchRecord entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it in the entity lets later updates and
        // deletes of the same object find that row.
        entity._id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(SubjectSearchRecord entity) {
        // A null entity gives a null key here, while hasKey reads _id directly and needs a
        // non-null entity.
        return entity != null ? entity._id : null;
    }

    @Override
    public boolean hasKey(SubjectSearchRecord entity) {
        return entity._id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
