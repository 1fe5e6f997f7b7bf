/*
 * Converts ChatMessageBean objects to and from rows of a twelve-column chat message table for
 * GreenDAO. Property indexes, createTable column order, statement slots (index plus one) and
 * cursor offsets all follow one order, so a new field must be added at the same place in each.
 * Text and Long fields map SQL NULL to Java null both ways, while roomType is a primitive boolean
 * stored as 0 or 1 in a NOT NULL column. Entities passing through attachEntity receive the session
 * given to the two-argument constructor.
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
 * Maps ChatMessageBean to CHAT_MESSAGE_BEAN. E_ID refers to an EXT_BEAN row, resolved by ChatMessageBean.getExt().
 */
public class ChatMessageBeanDao extends AbstractDao<ChatMessageBean, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE_BEAN";

    /**
     * Properties of entity ChatMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives field index, Java type, field name, primary-key flag and column
         * name; Id is the only key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChatType = new Property(1, String.class, "chatType", false, "CHAT_TYPE");
        /**
         * Stored as a bare INTEGER; createTable declares no foreign key for it.
         */
        public final static Property E_id = new Property(2, Long.class, "e_id", false, "E_ID");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
        public final static Property MsgType = new Property(4, String.class, "msgType", false, "MSG_TYPE");
        /**
         * TO is an SQL keyword; it works as a column name because createTable quotes every column.
         */
        public final static Property To = new Property(5, String.class, "to", false, "TO");
        /**
         * Primitive boolean, so it is never null and is bound and read without any isNull check.
         */
        public final static Property RoomType = new Property(6, boolean.class, "roomType", false, "ROOM_TYPE");
        public final static Property Delay = new Property(7, String.class, "delay", false, "DELAY");
        public final static Property Room_number = new Property(8, String.class, "room_number", false, "ROOM_NUMBER");
        public final static Property Hospital_id = new Property(9, String.class, "hospital_id", false, "HOSPITAL_ID");
        public final static Property Room_title = new Property(10, String.class, "room_title", false, "ROOM_TITLE");
        public final static Property SendState = new Property(11, String.class, "sendState", false, "SEND_STATE");
    }

    /**
     * Stays null when the one-argument constructor is used, so entities attached then get a null
     * session.
     */
    private DaoSession daoSession;

    public ChatMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties indexes and the offsets used in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAT_TYPE\" TEXT," + // 1: chatType
                "\"E_ID\" INTEGER," + // 2: e_id
                "\"MSG\" TEXT," + // 3: msg
                "\"MSG_TYPE\" TEXT," + // 4: msgType
                "\"TO\" TEXT," + // 5: to
                "\"ROOM_TYPE\" INTEGER NOT NULL ," + // 6: roomType
                "\"DELAY\" TEXT," + // 7: delay
                "\"ROOM_NUMBER\" TEXT," + // 8: room_number
                "\"HOSPITAL_ID\" TEXT," + // 9: hospital_id
                "\"ROOM_TITLE\" TEXT," + // 10: room_title
                "\"SEND_STATE\" TEXT);"); // 11: sendState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageBean entity) {
        // Cleared first since the statement is reused; any null field stays unbound and is stored
        // as NULL, and a null id lets AUTOINCREMENT assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(2, chatType);
        }

        Long e_id = entity.getE_id();
        if (e_id != null) {
            stmt.bindLong(3, e_id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(6, to);
        }
        // Always bound, true as 1 and false as 0, which meets the NOT NULL on ROOM_TYPE.
        stmt.bindLong(7, entity.getRoomType() ? 1L: 0L);

        String delay = entity.getDelay();
        if (delay != null) {
            stmt.bindString(8, delay);
        }

        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(9, room_number);
        }

        String hospital_id = entity.getHospital_id();
        if (hospital_id != null) {
            stmt.bindString(10, hospital_id);
        }

        String room_title = entity.getRoom_title();
        if (room_title != null) {
            stmt.bindString(11, room_title);
        }

        String sendState = entity.getSendState();
        if (sendState != null) {
            // Slot 12 is the last of twelve; each slot is one above its property index.
            stmt.bindString(12, sendState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageBean entity) {
        // Mirror of the DatabaseStatement version for the platform statement type; keep the two
        // identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(2, chatType);
        }

        Long e_id = entity.getE_id();
        if (e_id != null) {
            stmt.bindLong(3, e_id);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(5, msgType);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(6, to);
        }
        stmt.bindLong(7, entity.getRoomType() ? 1L: 0L);

        String delay = entity.getDelay();
        if (delay != null) {
            stmt.bindString(8, delay);
        }

        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(9, room_number);
        }

        String hospital_id = entity.getHospital_id();
        if (hospital_id != null) {
            stmt.bindString(10, hospital_id);
        }

        String room_title = entity.getRoom_title();
        if (room_title != null) {
            stmt.bindString(11, room_title);
        }

        String sendState = entity.getSendState();
        if (sendState != null) {
            stmt.bindString(12, sendState);
        }
    }

    @Override
    protected final void attachEntity(ChatMessageBean entity) {
        // The base attach runs first, then the entity gets the session so that its methods needing
        // the database, such as getExt, can reach it.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageBean readEntity(Cursor cursor, int offset) {
        // Column 6 is read with getShort and compared with 0, so any non-zero value reads as true;
        // it has no null check because the column is NOT NULL.
        ChatMessageBean entity = new ChatMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chatType
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // e_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // msg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msgType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // to
            cursor.getShort(offset + 6) != 0, // roomType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // delay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // room_number
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hospital_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // room_title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // sendState
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageBean entity, int offset) {
        // In-place refresh: all twelve fields are overwritten, and columns holding NULL set their
        // field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChatType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setE_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoomType(cursor.getShort(offset + 6) != 0);
        entity.setDelay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoom_number(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHospital_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRoom_title(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSendState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessageBean entity) {
        // A null entity throws here; a null id means the message has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
