/*
 * Persists NewsTypeInfo in SQLite through greenDAO's AbstractDao, which drives the overrides
 * below. bindValues fills a statement from an entity, and readKey and readEntity rebuild a key or
 * an entity from a cursor at a given offset. getKey, hasKey and updateKeyAfterInsert manage the
 * Long key. Unlike the String-keyed DAOs, SQLite generates this key: an entity inserted with a
 * null id gets the new row id written back into it. The table must have been created before any
 * read or write.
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
 * Maps NewsTypeInfo to NEWS_TYPE_INFO. Columns 0 to 3 are id, label_id, label_title and is_follow.
 */
public class NewsTypeInfoDao extends AbstractDao<NewsTypeInfo, Long> {

    public static final String TABLENAME = "NEWS_TYPE_INFO";

    /**
     * Properties of entity NewsTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset, and each statement index equals the ordinal plus one.
         * Changing a column means updating Properties, the reads and the binds together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label_id = new Property(1, String.class, "label_id", false, "LABEL_ID");
        public final static Property Label_title = new Property(2, String.class, "label_title", false, "LABEL_TITLE");
        public final static Property Is_follow = new Property(3, int.class, "is_follow", false, "IS_FOLLOW");
    }

    public NewsTypeInfoDao(DaoConfig config) {
        super(config);
    }

    public NewsTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so the call does nothing when the table is already
        // there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid. A NULL bound there gets a
        // new id that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_TYPE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL_ID\" TEXT," + // 1: label_id
                "\"LABEL_TITLE\" TEXT," + // 2: label_title
                "\"IS_FOLLOW\" INTEGER NOT NULL );"); // 3: is_follow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsTypeInfo entity) {
        // Clears old bindings so that a null id stays NULL. SQLite then assigns the key instead of
        // reusing the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String label_id = entity.getLabel_id();
        if (label_id != null) {
            stmt.bindString(2, label_id);
        }

        String label_title = entity.getLabel_title();
        if (label_title != null) {
            stmt.bindString(3, label_title);
        }
        // is_follow is bound as the raw int, so any value is stored as given. For example, 2 stays
        // 2 and is not turned into 1.
        stmt.bindLong(4, entity.getIs_follow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsTypeInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Both must bind
        // the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String label_id = entity.getLabel_id();
        if (label_id != null) {
            stmt.bindString(2, label_id);
        }

        String label_title = entity.getLabel_title();
        if (label_title != null) {
            stmt.bindString(3, label_title);
        }
        stmt.bindLong(4, entity.getIs_follow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block in the cursor and returns
        // null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsTypeInfo readEntity(Cursor cursor, int offset) {
        // is_follow is read with getInt, matching the int it was bound from, so values round-trip
        // unchanged.
        NewsTypeInfo entity = new NewsTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label_title
            cursor.getInt(offset + 3) // is_follow
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsTypeInfo entity, int offset) {
        // Overwrites all four stored fields of the given entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel_title(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_follow(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewsTypeInfo entity, long rowId) {
        // Copies the new row id into the entity. After inserting an entity with a null id, getId
        // returns the id SQLite just assigned, for example 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsTypeInfo entity) {
        // A null entity gives null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsTypeInfo entity) {
        // A null id, as before the first insert, means the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets AbstractDao refill existing entities in place through the three-argument
        // readEntity.
        return true;
    }

}
