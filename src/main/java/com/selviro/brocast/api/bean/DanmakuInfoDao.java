/*
 * greenDAO mapping whose key is generated by SQLite instead of supplied by the entity. bindValues
 * leaves a null id unbound, the INTEGER PRIMARY KEY AUTOINCREMENT column then receives a new row
 * id, and updateKeyAfterInsert copies that id back into the entity. After an insert, the same
 * object can be updated or deleted by key.
 */
package com.selviro.brocast.api.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps DanmakuInfo to DANMAKU_INFO. Columns 0 to 1 are id and content.
 */
public class DanmakuInfoDao extends AbstractDao<DanmakuInfo, Long> {

    public static final String TABLENAME = "DANMAKU_INFO";

    /**
     * Properties of entity DanmakuInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    public DanmakuInfoDao(DaoConfig config) {
        super(config);
    }

    public DanmakuInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse ids of deleted rows, unlike a plain INTEGER
        // PRIMARY KEY.
        db.execSQL("CREATE TABLE " + constraint + "\"DANMAKU_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DANMAKU_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DanmakuInfo entity) {
        // With bindings cleared, a null id reaches the statement as NULL, which is what makes
        // SQLite assign the key; a non-null id is written as given.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    /**
     * Same steps as the other overload on the raw Android statement; both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DanmakuInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column instead of the 0 that getLong would give, keeping no key
        // distinct from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DanmakuInfo readEntity(Cursor cursor, int offset) {
        // Column order follows Properties, with id at offset and content at offset plus 1; a NULL
        // content stays null.
        DanmakuInfo entity = new DanmakuInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DanmakuInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(DanmakuInfo entity, long rowId) {
        // For example, inserting content "hi" with a null id and getting rowId 7 sets the entity's
        // id to 7 and returns 7 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DanmakuInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DanmakuInfo entity) {
        // False for a new, unsaved entity with a null id; it dereferences entity, so null is not
        // accepted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
