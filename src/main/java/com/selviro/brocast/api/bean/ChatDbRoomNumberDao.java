/*
 * Converts ChatDbRoomNumber objects to and from rows of a two-column table for GreenDAO. Writes
 * bind id and roomNumber to statement slots 1 and 2, and reads take columns offset and offset+1
 * from a cursor, turning SQL NULL into Java null. After an insert the generated row id is copied
 * back into the entity, which from then on has a key for updates and deletes.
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
 * Maps ChatDbRoomNumber to CHAT_DB_ROOM_NUMBER. Columns 0 to 1 are id and roomNumber.
 */
public class ChatDbRoomNumberDao extends AbstractDao<ChatDbRoomNumber, Long> {

    public static final String TABLENAME = "CHAT_DB_ROOM_NUMBER";

    /**
     * Properties of entity ChatDbRoomNumber.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 must match the column order in createTable and the cursor offsets below; the
         * true flag marks the primary key, stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomNumber = new Property(1, String.class, "roomNumber", false, "ROOM_NUMBER");
    }

    public ChatDbRoomNumberDao(DaoConfig config) {
        super(config);
    }

    public ChatDbRoomNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_DB_ROOM_NUMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROOM_NUMBER\" TEXT);"); // 1: roomNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DB_ROOM_NUMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatDbRoomNumber entity) {
        // Bindings are cleared first because the statement is reused; a null field then stays
        // unbound and is stored as NULL, and a null id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String roomNumber = entity.getRoomNumber();
        if (roomNumber != null) {
            stmt.bindString(2, roomNumber);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatDbRoomNumber entity) {
        // Same binding as the DatabaseStatement version, for the platform statement type; the two
        // must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String roomNumber = entity.getRoomNumber();
        if (roomNumber != null) {
            stmt.bindString(2, roomNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatDbRoomNumber readEntity(Cursor cursor, int offset) {
        ChatDbRoomNumber entity = new ChatDbRoomNumber( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // roomNumber
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatDbRoomNumber entity, int offset) {
        // Refills an existing object in place instead of building a new one; a NULL column sets
        // the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatDbRoomNumber entity, long rowId) {
        // Example: an insert with a null id that SQLite stores as row 7 sets the entity's id to 7
        // and returns 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatDbRoomNumber entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatDbRoomNumber entity) {
        // Unlike getKey, a null entity throws here; a null id means the entity has not been
        // inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
