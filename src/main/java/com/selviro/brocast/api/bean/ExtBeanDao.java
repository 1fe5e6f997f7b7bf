/*
 * Maps ExtBean objects to rows of the five-column EXT_BEAN table and reads them back. Column
 * positions, statement bind indexes and cursor offsets must stay in step. Deep loading builds a
 * SELECT that LEFT JOINs DATA_BEAN on D_ID and reads the ExtBean columns first, with the DataBean
 * columns right after. It then sets that DataBean on the ExtBean. Deep loading and attachEntity
 * use the DaoSession given to the two-argument constructor; the config-only constructor leaves
 * that session null.
 */
package com.selviro.brocast.api.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class ExtBeanDao extends AbstractDao<ExtBean, Long> {

    public static final String TABLENAME = "EXT_BEAN";

    /**
     * Holds the deep SELECT text, built on first use by getSelectDeep and reused after that.
     */
    private String selectDeep;

    /**
     * Ordinals 0 to 4 follow the column order of createTable. Each ordinal plus one is the bind
     * index used in bindValues, and each ordinal is the cursor offset used in readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property D_id = new Property(1, Long.class, "d_id", false, "D_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property To = new Property(3, String.class, "to", false, "TO");
        public final static Property Room_number = new Property(4, String.class, "room_number", false, "ROOM_NUMBER");
    }

    private DaoSession daoSession;


    public ExtBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ExtBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"D_ID\" INTEGER," + // 1: d_id
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"TO\" TEXT," + // 3: to
                "\"ROOM_NUMBER\" TEXT);"); // 4: room_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExtBean entity) {
        // Clearing first matters because null fields are skipped below; without it, a value bound
        // for the previous entity would stay on that index. Indexes are 1-based, so index 1 is the
        // _id column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long d_id = entity.getD_id();
        if (d_id != null) {
            stmt.bindLong(2, d_id);
        }
        // type is a primitive int and its column is NOT NULL, so it is bound every time, with no
        // null check.
        stmt.bindLong(3, entity.getType());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
 
        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(5, room_number);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExtBean entity) {
        // Makes the same bindings as the DatabaseStatement overload above; the two must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long d_id = entity.getD_id();
        if (d_id != null) {
            stmt.bindLong(2, d_id);
        }
        stmt.bindLong(3, entity.getType());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(4, to);
        }
 
        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(5, room_number);
        }
    }

    @Override
    protected final void attachEntity(ExtBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExtBean readEntity(Cursor cursor, int offset) {
        // Reads columns by position from offset, so the same code serves a plain row (offset 0)
        // and a joined row where these columns start later. Nullable columns map SQL NULL to null.
        ExtBean entity = new ExtBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // d_id
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // to
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // room_number
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExtBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setD_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoom_number(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExtBean entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, the rowid SQLite reports for the insert is
        // the new _id, and it is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExtBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ExtBean entity) {
        // Unlike getKey, this needs a non-null entity. It reports false for an entity whose id has
        // not been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Selects every ExtBean column under alias T, then every DataBean column under T0.
            // LEFT JOIN keeps ExtBean rows whose D_ID is null or matches no DATA_BEAN row. The
            // trailing space lets callers append a clause such as WHERE directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDataBeanDao().getAllColumns());
            builder.append(" FROM EXT_BEAN T");
            builder.append(" LEFT JOIN DATA_BEAN T0 ON T.\"D_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * lock is true for a single deep load and false from loadAllDeepFromCursor, which already
     * holds the identity scope lock for its whole loop.
     */
    protected ExtBean loadCurrentDeep(Cursor cursor, boolean lock) {
        ExtBean entity = loadCurrent(cursor, 0, lock);
        // The DataBean columns start right after this DAO's own, so the offset is 5 for the five
        // EXT_BEAN columns.
        int offset = getAllColumns().length;

        DataBean data = loadCurrentOther(daoSession.getDataBeanDao(), cursor, offset);
        entity.setData(data);

        return entity;    
    }

    public ExtBean loadDeep(Long key) {
        // The WHERE built below compares one primary key column, so a single-column key is
        // required. A null key returns null without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on the T-qualified key column with a ? placeholder, which the
        // key string below fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row for the key throws IllegalStateException.
            // The finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ExtBean objects. */
    public List<ExtBean> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<ExtBean> list = new ArrayList<ExtBean>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for all rows, with room reserved for count
                // entries, and unlocked in finally even if reading a row throws. An empty cursor
                // skips this and yields an empty list. The cursor is not closed here;
                // loadDeepAllAndCloseCursor does that.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<ExtBean> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ExtBean> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the deep SELECT's trailing space, so it must start with
        // its own keyword, as in WHERE T."TYPE"=?, and refer to columns through the T and T0
        // aliases. selectionArg fills its ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
