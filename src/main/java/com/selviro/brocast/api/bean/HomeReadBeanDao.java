/*
 * Maps HomeReadBean objects to rows of the HOME_READ_BEAN table through greenDAO's AbstractDao,
 * which calls these hooks when it inserts, loads and updates rows. createTable and dropTable
 * manage the two-column schema. bindValues copies an entity into a statement, and readEntity and
 * readKey turn a cursor row back into an entity or key. updateKeyAfterInsert stores the row id
 * that SQLite assigned. The positions are shared by all of these methods: id is cursor column 0
 * and bind index 1, and readId is column 1 and bind index 2, matching the Properties ordinals.
 */
package com.selviro.brocast.api.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HomeReadBeanDao extends AbstractDao<HomeReadBean, Long> {

    public static final String TABLENAME = "HOME_READ_BEAN";

    public HomeReadBeanDao(DaoConfig config) {
        super(config);
    }

    public HomeReadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
     * database that already has the table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_READ_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"READ_ID\" TEXT);"); // 1: readId
    }

    /**
     * Without ifExists, dropping a table that is not there makes SQLite raise an error through
     * execSQL.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_READ_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeReadBean entity) {
        // Clearing first resets every parameter to NULL, so a null id or readId is stored as NULL
        // rather than keeping a value from an earlier use of the same statement; a NULL _id lets
        // SQLite pick the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String readId = entity.getReadId();
        if (readId != null) {
            stmt.bindString(2, readId);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for the raw Android
     * SQLiteStatement, so the two overloads must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeReadBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String readId = entity.getReadId();
        if (readId != null) {
            stmt.bindString(2, readId);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; a NULL _id yields null rather
     * than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * With offset 3, id is read from column 3 and readId from column 4, so this entity's columns
     * can follow other columns in a joined row.
     */
    @Override
    public HomeReadBean readEntity(Cursor cursor, int offset) {
        HomeReadBean entity = new HomeReadBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // readId
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance in place, including its id, instead of
     * allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, HomeReadBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * An entity inserted with a null id that SQLite gives row id 7 leaves here with id 7, so a
     * later hasKey or update sees the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomeReadBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeReadBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity.getId() without a null check, so entity must not be null.
     */
    @Override
    public boolean hasKey(HomeReadBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity HomeReadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.*/
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset 0 and bind index 1, and true marks _id as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ReadId = new Property(1, String.class, "readId", false, "READ_ID");
    }

}
