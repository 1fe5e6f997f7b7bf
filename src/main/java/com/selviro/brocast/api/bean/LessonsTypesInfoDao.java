/*
 * Stores LessonsTypesInfo rows in SQLite through greenDAO's AbstractDao, which calls the overrides
 * below. bindValues writes an entity into a prepared statement, and readKey and the two readEntity
 * methods turn a cursor row back into a key or an entity. getKey, hasKey and updateKeyAfterInsert
 * tell the base class which String identifies each row. All of them share one column order: 0 id,
 * 1 title, 2 icon, 3 is_follow, with statement indexes shifted up by one. createTable builds the
 * table and dropTable removes it, so the table must exist before any read or write.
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
 * Maps LessonsTypesInfo to LESSONS_TYPES_INFO with the server type id as the String key. children is not stored.
 */
public class LessonsTypesInfoDao extends AbstractDao<LessonsTypesInfo, String> {

    public static final String TABLENAME = "LESSONS_TYPES_INFO";

    /**
     * Properties of entity LessonsTypesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must match the column's position in the cursor
         * reads and in CREATE TABLE. true marks id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Is_follow = new Property(3, boolean.class, "is_follow", false, "IS_FOLLOW");
    }

    public LessonsTypesInfoDao(DaoConfig config) {
        super(config);
    }

    public LessonsTypesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call leaves an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LESSONS_TYPES_INFO\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ICON\" TEXT," + // 2: icon
                "\"IS_FOLLOW\" INTEGER NOT NULL );"); // 3: is_follow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSONS_TYPES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonsTypesInfo entity) {
        // Null strings are skipped rather than bound, so this clearing step matters. A skipped
        // slot is then bound as NULL instead of keeping the previous entity's value on a reused
        // statement.
        stmt.clearBindings();

        String id = entity.getId();
        // A null id is left unbound, so NULL reaches the NOT NULL primary key and SQLite rejects
        // the row.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // The column is an INTEGER, so the boolean is stored as a number: true binds 1L and false
        // binds 0L.
        stmt.bindLong(4, entity.getIs_follow() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonsTypesInfo entity) {
        // Binds the same four columns as the DatabaseStatement overload, but for the platform
        // SQLiteStatement. Keep both overloads in step when a column changes.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getIs_follow() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so offset + 0 is the _id
        // column. A NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LessonsTypesInfo readEntity(Cursor cursor, int offset) {
        // Column 3 is read as a short, and any non-zero value counts as followed: a stored 1
        // becomes true and 0 becomes false.
        LessonsTypesInfo entity = new LessonsTypesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.getShort(offset + 3) != 0 // is_follow
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LessonsTypesInfo entity, int offset) {
        // Refills an existing entity in place from the same four columns. children is not touched,
        // so any list set earlier stays.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_follow(cursor.getShort(offset + 3) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(LessonsTypesInfo entity, long rowId) {
        // The key is the entity's own String id. The SQLite row id is ignored and the entity is
        // not changed after insert.
        return entity.getId();
    }

    @Override
    public String getKey(LessonsTypesInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonsTypesInfo entity) {
        // An entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing entities may be refilled in place through
        // the three-argument readEntity.
        return true;
    }

}
