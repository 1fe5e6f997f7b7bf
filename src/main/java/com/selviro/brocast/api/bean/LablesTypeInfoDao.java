/*
 * Maps LablesTypeInfo objects to rows of the LABLES_TYPE_INFO table through greenDAO's
 * AbstractDao. createTable defines five columns. bindValues writes an entity into an insert or
 * update statement, readEntity builds or refills an entity from a cursor row, and
 * updateKeyAfterInsert copies the new row id back. All of them share one column layout: ordinals 0
 * to 4 in the cursor, bind indexes 1 to 5 in statements, and the same ordinals in Properties. The
 * boolean is_select is stored as the integer 1 or 0.
 */
package com.selviro.brocast.api.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LablesTypeInfoDao extends AbstractDao<LablesTypeInfo, Long> {

    public static final String TABLENAME = "LABLES_TYPE_INFO";

    public LablesTypeInfoDao(DaoConfig config) {
        super(config);
    }

    public LablesTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * IS_FOLLOW and IS_SELECT are NOT NULL because they come from primitive fields that bindValues
     * always binds; the two text columns allow NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LABLES_TYPE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL_TITLE\" TEXT," + // 1: label_title
                "\"LABEL_ID\" TEXT," + // 2: label_id
                "\"IS_FOLLOW\" INTEGER NOT NULL ," + // 3: is_follow
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 4: is_select
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABLES_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LablesTypeInfo entity) {
        // Resets every parameter to NULL, so a null id, label_title or label_id goes in as NULL; a
        // NULL _id lets SQLite assign the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String label_title = entity.getLabel_title();
        if (label_title != null) {
            stmt.bindString(2, label_title);
        }

        String label_id = entity.getLabel_id();
        if (label_id != null) {
            stmt.bindString(3, label_id);
        }
        // The primitive int and boolean are bound without a null check; true becomes 1L and false
        // becomes 0L.
        stmt.bindLong(4, entity.getIs_follow());
        stmt.bindLong(5, entity.getIs_select() ? 1L: 0L);
    }

    /**
     * Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement, so the two must
     * be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LablesTypeInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String label_title = entity.getLabel_title();
        if (label_title != null) {
            stmt.bindString(2, label_title);
        }

        String label_id = entity.getLabel_id();
        if (label_id != null) {
            stmt.bindString(3, label_id);
        }
        stmt.bindLong(4, entity.getIs_follow());
        stmt.bindLong(5, entity.getIs_select() ? 1L: 0L);
    }

    /**
     * Reads the key at the given offset and returns null, not 0, when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LablesTypeInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 4 fill id, label_title, label_id, is_follow and is_select. A
        // stored 1 gives is_select true and 0 gives false, and any other nonzero value also reads
        // as true.
        LablesTypeInfo entity = new LablesTypeInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label_title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label_id
                cursor.getInt(offset + 3), // is_follow
                cursor.getShort(offset + 4) != 0 // is_select
        );
        return entity;
    }

    /**
     * Refills an existing instance in place, overwriting all five fields, including the id.
     */
    @Override
    public void readEntity(Cursor cursor, LablesTypeInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabel_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_follow(cursor.getInt(offset + 3));
        entity.setIs_select(cursor.getShort(offset + 4) != 0);
    }

    /**
     * Stores the row id from the insert in the entity; for example, a new entity with a null id
     * that gets row 12 ends with id 12.
     */
    @Override
    protected final Long updateKeyAfterInsert(LablesTypeInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LablesTypeInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls entity.getId() directly, so entity must be non-null, unlike the null-tolerant getKey.
     */
    @Override
    public boolean hasKey(LablesTypeInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity LablesTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label_title = new Property(1, String.class, "label_title", false, "LABEL_TITLE");
        public final static Property Label_id = new Property(2, String.class, "label_id", false, "LABEL_ID");
        /**
         * Is_follow and Is_select use primitive types, matching the NOT NULL columns.
         */
        public final static Property Is_follow = new Property(3, int.class, "is_follow", false, "IS_FOLLOW");
        public final static Property Is_select = new Property(4, boolean.class, "is_select", false, "IS_SELECT");
    }

}
