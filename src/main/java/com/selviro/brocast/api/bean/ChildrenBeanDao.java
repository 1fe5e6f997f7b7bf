/*
 * greenDAO data-access class that turns ChildrenBean objects into rows of a three-column text
 * table and back. Writes go through bindValues, which fills statement parameters 1 to 3 in the
 * same order createTable declares the columns. Reads go through readKey and readEntity, which take
 * cursor columns at offset plus the Properties ordinal. The key is the entity's own id string, so
 * inserts never generate one.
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
 * Maps ChildrenBean to CHILDREN_BEAN with the server id as the String key.
 */
public class ChildrenBeanDao extends AbstractDao<ChildrenBean, String> {

    public static final String TABLENAME = "CHILDREN_BEAN";

    /**
     * Properties of entity ChildrenBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset used by readKey and readEntity and sits one below bind
         * index 1; this column is named _id while the other two use upper-case names.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    public ChildrenBeanDao(DaoConfig config) {
        super(config);
    }

    public ChildrenBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "CHILDREN_BEAN" (...),
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHILDREN_BEAN\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ICON\" TEXT);"); // 2: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHILDREN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChildrenBean entity) {
        // A statement can run again with its old bindings still set, so clearing first makes any
        // field skipped below as null go out as SQL NULL rather than the previous entity's value;
        // a null id then meets the NOT NULL primary key and SQLite rejects the row.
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
    }

    /**
     * Same binding as the DatabaseStatement overload, on the raw Android statement; change both
     * together or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChildrenBean entity) {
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
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ChildrenBean readEntity(Cursor cursor, int offset) {
        // The offset lets the entity start mid-row: with offset 3, id, title and icon come from
        // cursor columns 3, 4 and 5.
        ChildrenBean entity = new ChildrenBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChildrenBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(ChildrenBean entity, long rowId) {
        // rowId is ignored because the text id is the key; the entity keeps the id it already had.
        return entity.getId();
    }

    @Override
    public String getKey(ChildrenBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChildrenBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
