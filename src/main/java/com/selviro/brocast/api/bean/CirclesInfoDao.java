/*
 * greenDAO mapping for CirclesInfo whose key column is IMGSRC itself rather than an _id column,
 * with the saved flag stored as an integer. bindValues writes the address and flag into parameters
 * 1 and 2, and readEntity rebuilds them from cursor columns offset and offset plus 1. Because the
 * entity supplies its key, inserts do not assign one.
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
 * Maps CirclesInfo to CIRCLES_INFO with the image address as the String key.
 */
public class CirclesInfoDao extends AbstractDao<CirclesInfo, String> {

    public static final String TABLENAME = "CIRCLES_INFO";

    /**
     * Properties of entity CirclesInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Imgsrc = new Property(0, String.class, "imgsrc", true, "IMGSRC");
        public final static Property Download = new Property(1, boolean.class, "download", false, "DOWNLOAD");
    }

    public CirclesInfoDao(DaoConfig config) {
        super(config);
    }

    public CirclesInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOWNLOAD can be NOT NULL because bindValues binds it on every write, 1 for true and 0
        // for false.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLES_INFO\" (" + //
                "\"IMGSRC\" TEXT PRIMARY KEY NOT NULL ," + // 0: imgsrc
                "\"DOWNLOAD\" INTEGER NOT NULL );"); // 1: download
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLES_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CirclesInfo entity) {
        // Clearing bindings sends a skipped null address as NULL, which the NOT NULL primary key
        // rejects; the flag is always bound, so it needs no null check.
        stmt.clearBindings();

        String imgsrc = entity.getImgsrc();
        if (imgsrc != null) {
            stmt.bindString(1, imgsrc);
        }
        stmt.bindLong(2, entity.getDownload() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CirclesInfo entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement; keep the two
        // identical.
        stmt.clearBindings();

        String imgsrc = entity.getImgsrc();
        if (imgsrc != null) {
            stmt.bindString(1, imgsrc);
        }
        stmt.bindLong(2, entity.getDownload() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CirclesInfo readEntity(Cursor cursor, int offset) {
        // The flag is decoded as any non-zero value meaning true, so a stored 1 yields download
        // true and 0 yields false.
        CirclesInfo entity = new CirclesInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imgsrc
            cursor.getShort(offset + 1) != 0 // download
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CirclesInfo entity, int offset) {
        entity.setImgsrc(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownload(cursor.getShort(offset + 1) != 0);
     }

    @Override
    protected final String updateKeyAfterInsert(CirclesInfo entity, long rowId) {
        // The text address is the key, so rowId goes unused.
        return entity.getImgsrc();
    }

    @Override
    public String getKey(CirclesInfo entity) {
        if(entity != null) {
            return entity.getImgsrc();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CirclesInfo entity) {
        // Reads through entity without a null check, so it must receive a non-null entity, unlike
        // getKey.
        return entity.getImgsrc() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
