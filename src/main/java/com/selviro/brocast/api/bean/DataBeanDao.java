/*
 * Maps DataBean objects to the DATA_BEAN table: thirteen nullable columns headed by an
 * autoincrement Long key. Writing goes through bindValues, which puts each non-null field into a
 * 1-based statement slot. Reading goes through readEntity, which takes 0-based cursor columns
 * counted from an offset. After an insert, updateKeyAfterInsert copies the new row id back onto
 * the entity, so later updates and deletes can find the row by getKey. The Properties ordinals,
 * the CREATE TABLE column order, the bind indexes and the cursor indexes must all move together
 * when a column is added or reordered.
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
 * Maps DataBean to DATA_BEAN. Columns follow the DataBean constructor order.
 */
public class DataBeanDao extends AbstractDao<DataBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "DATA_BEAN";

    /**
     * Properties of entity DataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column index read in readEntity and is one less than the
         * bind index. Only this property has the primary-key flag set, and its column is named _id
         * instead of ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Reward_type = new Property(1, String.class, "reward_type", false, "REWARD_TYPE");
        public final static Property Room_id = new Property(2, String.class, "room_id", false, "ROOM_ID");
        public final static Property Reward_price = new Property(3, String.class, "reward_price", false, "REWARD_PRICE");
        public final static Property To_uuid = new Property(4, String.class, "to_uuid", false, "TO_UUID");
        public final static Property Reward_id = new Property(5, String.class, "reward_id", false, "REWARD_ID");
        public final static Property Ppt_id = new Property(6, String.class, "ppt_id", false, "PPT_ID");
        public final static Property From_uuid = new Property(7, String.class, "from_uuid", false, "FROM_UUID");
        public final static Property From_userimg = new Property(8, String.class, "from_userimg", false, "FROM_USERIMG");
        public final static Property From_username = new Property(9, String.class, "from_username", false, "FROM_USERNAME");
        /**
         * TO is an SQL keyword; createTable double-quotes every column name, and that quoting is
         * what lets it serve as a column name.
         */
        public final static Property To = new Property(10, String.class, "to", false, "TO");
        public final static Property Room_number = new Property(11, String.class, "room_number", false, "ROOM_NUMBER");
        public final static Property Uuid = new Property(12, String.class, "uuid", false, "UUID");
    }

    /**
     * Builds the DAO without a session, so no DaoSession is attached to this DAO.
     */
    public DataBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with a session, which lets entities loaded through it resolve relations via
     * that session.
     */
    public DataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty string leaves a plain CREATE TABLE, which fails if DATA_BEAN already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the id when NULL is bound for it,
        // and never hands out an id twice. Every other column is TEXT with no NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REWARD_TYPE\" TEXT," + // 1: reward_type
                "\"ROOM_ID\" TEXT," + // 2: room_id
                "\"REWARD_PRICE\" TEXT," + // 3: reward_price
                "\"TO_UUID\" TEXT," + // 4: to_uuid
                "\"REWARD_ID\" TEXT," + // 5: reward_id
                "\"PPT_ID\" TEXT," + // 6: ppt_id
                "\"FROM_UUID\" TEXT," + // 7: from_uuid
                "\"FROM_USERIMG\" TEXT," + // 8: from_userimg
                "\"FROM_USERNAME\" TEXT," + // 9: from_username
                "\"TO\" TEXT," + // 10: to
                "\"ROOM_NUMBER\" TEXT," + // 11: room_number
                "\"UUID\" TEXT);"); // 12: uuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataBean entity) {
        // A statement may be reused for several entities, and null fields below are skipped rather
        // than bound. Without this clear, a null field would keep the value bound for the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so on insert SQLite picks the next autoincrement value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String reward_type = entity.getReward_type();
        // Null strings are skipped here and in every block below, and end up stored as SQL NULL.
        if (reward_type != null) {
            stmt.bindString(2, reward_type);
        }

        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(3, room_id);
        }

        String reward_price = entity.getReward_price();
        if (reward_price != null) {
            stmt.bindString(4, reward_price);
        }

        String to_uuid = entity.getTo_uuid();
        if (to_uuid != null) {
            stmt.bindString(5, to_uuid);
        }

        String reward_id = entity.getReward_id();
        if (reward_id != null) {
            stmt.bindString(6, reward_id);
        }

        String ppt_id = entity.getPpt_id();
        if (ppt_id != null) {
            stmt.bindString(7, ppt_id);
        }

        String from_uuid = entity.getFrom_uuid();
        if (from_uuid != null) {
            stmt.bindString(8, from_uuid);
        }

        String from_userimg = entity.getFrom_userimg();
        if (from_userimg != null) {
            stmt.bindString(9, from_userimg);
        }

        String from_username = entity.getFrom_username();
        if (from_username != null) {
            stmt.bindString(10, from_username);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(11, to);
        }

        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(12, room_number);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            // Slot 13 is the last column, so the statement has exactly thirteen parameters.
            stmt.bindString(13, uuid);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a raw SQLiteStatement. Both must keep
     * identical slot numbers.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String reward_type = entity.getReward_type();
        if (reward_type != null) {
            stmt.bindString(2, reward_type);
        }

        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(3, room_id);
        }

        String reward_price = entity.getReward_price();
        if (reward_price != null) {
            stmt.bindString(4, reward_price);
        }

        String to_uuid = entity.getTo_uuid();
        if (to_uuid != null) {
            stmt.bindString(5, to_uuid);
        }

        String reward_id = entity.getReward_id();
        if (reward_id != null) {
            stmt.bindString(6, reward_id);
        }

        String ppt_id = entity.getPpt_id();
        if (ppt_id != null) {
            stmt.bindString(7, ppt_id);
        }

        String from_uuid = entity.getFrom_uuid();
        if (from_uuid != null) {
            stmt.bindString(8, from_uuid);
        }

        String from_userimg = entity.getFrom_userimg();
        if (from_userimg != null) {
            stmt.bindString(9, from_userimg);
        }

        String from_username = entity.getFrom_username();
        if (from_username != null) {
            stmt.bindString(10, from_username);
        }

        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(11, to);
        }

        String room_number = entity.getRoom_number();
        if (room_number != null) {
            stmt.bindString(12, room_number);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(13, uuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column. For example, offset 0 reads column 0, and a NULL there yields
        // a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DataBean readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway into a wider row. With offset 5, id
        // comes from column 5 and uuid from column 17. A plain query on this table uses offset 0.
        DataBean entity = new DataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reward_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // room_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reward_price
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // to_uuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reward_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ppt_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // from_uuid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // from_userimg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // from_username
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // to
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // room_number
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // uuid
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DataBean entity, int offset) {
        // Overwrites every field of an existing instance in place, including fields that come back
        // NULL, so the caller keeps the same object reference.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReward_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoom_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReward_price(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTo_uuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReward_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPpt_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFrom_uuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrom_userimg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFrom_username(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRoom_number(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUuid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(DataBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it on the entity makes hasKey true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DataBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataBean entity) {
        // Does not check entity for null, unlike getKey. A stored entity is told apart from a new
        // one only by a non-null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing DATA_BEAN rows to be changed through update calls.
        return true;
    }

}
