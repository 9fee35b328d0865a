/*
 * Stores PaperSubjectBean objects in the PAPER_SUBJECT_BEAN table through greenDAO's AbstractDao,
 * with a Long key the database assigns on insert. Writes and reads go straight through the
 * entity's fields, except isTag, which uses its getter and setter. Every column is addressed by
 * position, so Properties ordinals, the CREATE column order, bind indexes (ordinal plus one) and
 * cursor offsets (offset plus ordinal) must change together. lore is the one converted field: it
 * is joined with commas into one TEXT cell on write and split on commas on read.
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

import com.norvinex.tc5.bean.exam.PaperSubjectBean;
import com.norvinex.tc5.utils.StringUtils;

import java.util.List;

/**
 * DAO for table "PAPER_SUBJECT_BEAN": the questions of papers taken, with the user's answers,
 * so an unfinished paper can be resumed. lore is stored as one comma-joined text.
 */
public class PaperSubjectBeanDao extends AbstractDao<PaperSubjectBean, Long> {

    public static final String TABLENAME = "PAPER_SUBJECT_BEAN";

    /**
     * Properties of entity PaperSubjectBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id, and ordinals run from 0 to 23, one per table column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * pid, btid and stid are String fields in nullable TEXT columns, stored as given without
         * conversion.
         */
        public final static Property Pid = new Property(1, String.class, "pid", false, "PID");
        public final static Property Btid = new Property(2, String.class, "btid", false, "BTID");
        public final static Property BTitle = new Property(3, String.class, "bTitle", false, "B_TITLE");
        public final static Property Stid = new Property(4, String.class, "stid", false, "STID");
        /**
         * collect_status, sort and itemtype are int fields in NOT NULL columns, so they always
         * carry a value and are stored even when 0.
         */
        public final static Property Collect_status = new Property(5, int.class, "collect_status", false, "COLLECT_STATUS");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property Itemtype = new Property(7, int.class, "itemtype", false, "ITEMTYPE");
        public final static Property Options = new Property(8, String.class, "options", false, "OPTIONS");
        public final static Property OptionsNum = new Property(9, String.class, "optionsNum", false, "OPTIONS_NUM");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property Content_newStr = new Property(12, String.class, "content_newStr", false, "CONTENT_NEW_STR");
        public final static Property Answer = new Property(13, String.class, "answer", false, "ANSWER");
        public final static Property Analyses = new Property(14, String.class, "analyses", false, "ANALYSES");
        /**
         * The property name WYanalyses keeps its capital letters, while the column name is
         * WYANALYSES.
         */
        public final static Property WYanalyses = new Property(15, String.class, "WYanalyses", false, "WYANALYSES");
        public final static Property UserAnswerStr = new Property(16, String.class, "userAnswerStr", false, "USER_ANSWER_STR");
        public final static Property Siterate = new Property(17, String.class, "siterate", false, "SITERATE");
        /**
         * Declared as String because the column holds the joined text, although the entity field
         * is a List of String.
         */
        public final static Property Lore = new Property(18, String.class, "lore", false, "LORE");
        public final static Property Replaycontent = new Property(19, String.class, "replaycontent", false, "REPLAYCONTENT");
        /**
         * isDone, isRight and type_gx are Integer fields in nullable columns, unlike the three int
         * fields above.
         */
        public final static Property IsDone = new Property(20, Integer.class, "isDone", false, "IS_DONE");
        public final static Property IsRight = new Property(21, Integer.class, "isRight", false, "IS_RIGHT");
        public final static Property Type_gx = new Property(22, Integer.class, "type_gx", false, "TYPE_GX");
        /**
         * isTag is the only boolean and is stored as INTEGER 1 or 0 in a NOT NULL column.
         */
        public final static Property IsTag = new Property(23, boolean.class, "isTag", false, "IS_TAG");
    }

    public PaperSubjectBeanDao(DaoConfig config) {
        super(config);
    }

    public PaperSubjectBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the creation again on an existing table does no harm.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order in this statement defines the positions used by bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PAPER_SUBJECT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PID\" TEXT," + // 1: pid
                "\"BTID\" TEXT," + // 2: btid
                "\"B_TITLE\" TEXT," + // 3: bTitle
                "\"STID\" TEXT," + // 4: stid
                "\"COLLECT_STATUS\" INTEGER NOT NULL," + // 5: collect_status
                "\"SORT\" INTEGER NOT NULL," + // 6: sort
                "\"ITEMTYPE\" INTEGER NOT NULL," + // 7: itemtype
                "\"OPTIONS\" TEXT," + // 8: options
                "\"OPTIONS_NUM\" TEXT," + // 9: optionsNum
                "\"TITLE\" TEXT," + // 10: title
                "\"CONTENT\" TEXT," + // 11: content
                "\"CONTENT_NEW_STR\" TEXT," + // 12: content_newStr
                "\"ANSWER\" TEXT," + // 13: answer
                "\"ANALYSES\" TEXT," + // 14: analyses
                "\"WYANALYSES\" TEXT," + // 15: WYanalyses
                "\"USER_ANSWER_STR\" TEXT," + // 16: userAnswerStr
                "\"SITERATE\" TEXT," + // 17: siterate
                "\"LORE\" TEXT," + // 18: lore
                "\"REPLAYCONTENT\" TEXT," + // 19: replaycontent
                "\"IS_DONE\" INTEGER," + // 20: isDone
                "\"IS_RIGHT\" INTEGER," + // 21: isRight
                "\"TYPE_GX\" INTEGER," + // 22: type_gx
                "\"IS_TAG\" INTEGER NOT NULL);"); // 23: isTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAPER_SUBJECT_BEAN\"";
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperSubjectBean entity) {
        // The statement is reused across entities, so clearing stops a null field from inheriting
        // the previous row's value; cleared slots go in as NULL.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            // Left unbound when null so SQLite picks the next AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
        String pid = entity.pid;
        if (pid != null) {
            stmt.bindString(2, pid);
        }
        String btid = entity.btid;
        if (btid != null) {
            stmt.bindString(3, btid);
        }
        String bTitle = entity.bTitle;
        if (bTitle != null) {
            stmt.bindString(4, bTitle);
        }
        String stid = entity.stid;
        if (stid != null) {
            stmt.bindString(5, stid);
        }
        // Primitive fields are bound without a null check, so a default 0 is stored as 0.
        stmt.bindLong(6, entity.collect_status);
        stmt.bindLong(7, entity.sort);
        stmt.bindLong(8, entity.itemtype);
        String options = entity.options;
        if (options != null) {
            stmt.bindString(9, options);
        }
        String optionsNum = entity.optionsNum;
        if (optionsNum != null) {
            stmt.bindString(10, optionsNum);
        }
        String title = entity.title;
        if (title != null) {
            stmt.bindString(11, title);
        }
        String content = entity.content;
        if (content != null) {
            stmt.bindString(12, content);
        }
        String content_newStr = entity.content_newStr;
        if (content_newStr != null) {
            stmt.bindString(13, content_newStr);
        }
        String answer = entity.answer;
        if (answer != null) {
            stmt.bindString(14, answer);
        }
        String analyses = entity.analyses;
        if (analyses != null) {
            stmt.bindString(15, analyses);
        }
        String WYanalyses = entity.WYanalyses;
        if (WYanalyses != null) {
            stmt.bindString(16, WYanalyses);
        }
        String userAnswerStr = entity.userAnswerStr;
        if (userAnswerStr != null) {
            stmt.bindString(17, userAnswerStr);
        }
        String siterate = entity.siterate;
        if (siterate != null) {
            stmt.bindString(18, siterate);
        }
        List<String> lore = entity.lore;
        if (lore != null) {
            // The separator here must match the one passed to getList in readEntity, or the stored
            // text will not split back into the same items. A null list leaves the cell NULL,
            // which is read back as a null list.
            stmt.bindString(19, StringUtils.listToString(lore, ","));
        }
        String replaycontent = entity.replaycontent;
        if (replaycontent != null) {
            stmt.bindString(20, replaycontent);
        }
        Integer isDone = entity.isDone;
        if (isDone != null) {
            stmt.bindLong(21, isDone);
        }
        Integer isRight = entity.isRight;
        if (isRight != null) {
            stmt.bindLong(22, isRight);
        }
        Integer type_gx = entity.type_gx;
        if (type_gx != null) {
            stmt.bindLong(23, type_gx);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(24, entity.getIsTag() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperSubjectBean entity) {
        // Delegates so platform and wrapped statements share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block in the row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PaperSubjectBean readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        PaperSubjectBean entity = new PaperSubjectBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaperSubjectBean entity, int offset) {
        // Each column i of the entity is read at offset + i, which lets the columns start mid-row;
        // with offset 5, for example, PID is read at index 6.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.pid = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.btid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.bTitle = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.stid = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        // NOT NULL columns are read with no isNull check, and the primitive field takes the stored
        // int directly.
        entity.collect_status = cursor.getInt(offset + 5);
        entity.sort = cursor.getInt(offset + 6);
        entity.itemtype = cursor.getInt(offset + 7);
        entity.options = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.optionsNum = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.title = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.content = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.content_newStr = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.answer = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.analyses = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.WYanalyses = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.userAnswerStr = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.siterate = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        // Splits the stored text back into a list on the same comma used when binding; a NULL cell
        // gives a null list.
        entity.lore = cursor.isNull(offset + 18) ? null : StringUtils.getList(cursor.getString(offset + 18), ",");
        entity.replaycontent = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        // Nullable integers come back as null, not 0, when the cell is NULL, so a missing value
        // stays distinct from 0.
        entity.isDone = cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20);
        entity.isRight = cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21);
        entity.type_gx = cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22);
        // Any non-zero value reads as true, so the 1 written by bindValues comes back as true.
        entity.setIsTag(cursor.getShort(offset + 23) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(PaperSubjectBean entity, long rowId) {
        // Stores the new rowid in the entity so later updates and deletes target the inserted row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PaperSubjectBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PaperSubjectBean entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
