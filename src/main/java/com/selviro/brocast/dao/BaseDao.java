/*
 * Gives greenDAO entity stores one shared database helper and session, with CRUD, paging and
 * raw-query methods that act on the DAO each subclass returns from getDao. initialize or
 * initializeWithName must run first, since every operation rebuilds the static session from that
 * helper before touching the DAO. Most write methods swallow SQLiteException and report only a
 * boolean, while the query methods let exceptions through. closeAll and clear drop the shared
 * state for every store at once.
 */
package com.selviro.brocast.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selviro.brocast.api.bean.ChatDbRoomNumberDao;
import com.selviro.brocast.api.bean.ChatMessageBeanDao;
import com.selviro.brocast.api.bean.DaoMaster;
import com.selviro.brocast.api.bean.DaoSession;
import com.selviro.brocast.api.bean.DataBeanDao;
import com.selviro.brocast.api.bean.ExtBeanDao;
import com.selviro.brocast.api.bean.HomeReadBeanDao;
import com.selviro.brocast.db.contract.GenericDao;
import com.selviro.brocast.db.helper.DbOpenHelper;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public abstract class BaseDao<M, K> implements GenericDao<M, K> {

    /**
     * Static, so one session serves every subclass; each operation method replaces it with a fresh
     * one before use.
     */
    protected static DaoSession session;
    //*** 数据库文件名
    private static final String DB_NAME = "xymly01.db";
    /**
     * Null before initialization and after closeAll, when any session-opening call throws
     * NullPointerException.
     */
    private static DbOpenHelper dbHelper;

    /**
     * Calling this again closes the previous helper and session first, through createHelper and
     * closeAll.
     */
    public static void initialize(@NonNull Context context) {
        dbHelper = createHelper(context, DB_NAME);
        openWriteSession();
    }

    public static void initializeWithName(@NonNull Context context, @NonNull String dbName) {
        dbHelper = createHelper(context, dbName);
        openWriteSession();
    }

    protected static void openReadSession() {
        session = new DaoMaster(getReadableDb()).newSession();
    }

    protected static void openWriteSession() {
        session = new DaoMaster(getWritableDb()).newSession();
    }

    private static SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDb() {
        return dbHelper.getReadableDatabase();
    }

    private static DbOpenHelper createHelper(@NonNull Context context, @Nullable String db_name) {
        closeAll();
        return new DbOpenHelper(context, db_name, null);
    }

    /**
     * Closes the helper and clears the session's entity cache, then nulls both; every operation
     * fails until initialize runs again.
     */
    public static void closeAll() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }

        if (session != null) {
            session.clear();
            session = null;
        }
    }

    /**
     * Reads the shared session, so it is only called after an open*Session call has set it.
     */
    public abstract AbstractDao<M, K> getDao();

    @Override
    public void clear() {
        if (session != null) {
            session.clear();
            session = null;
        }
    }

    @Override
    public boolean open() {
        boolean success = false;
        try {
            openWriteSession();
            success = true;
        } catch (Exception e) {
        }
        return success;
    }

    @Override
    public boolean insert(@NonNull M m) {
        boolean success = false;
        try {
            // A null entity returns false without opening a session; only SQLiteException is
            // caught, other runtime errors propagate.
            if (m != null) {
                openWriteSession();
                getDao().insert(m);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean insertOrReplace(@NonNull M m) {
        boolean success = false;
        try {
            if (m != null) {
                openWriteSession();
                getDao().insertOrReplace(m);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean delete(@NonNull M m) {
        boolean success = false;
        try {
            if (m != null) {
                openWriteSession();
                getDao().delete(m);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean deleteByKey(K key) {
        boolean success = false;
        try {
            // A null key throws NullPointerException here, outside the caught type; a key whose
            // string form is empty returns false.
            if (!key.toString().isEmpty()) {
                openWriteSession();
                getDao().deleteByKey(key);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean deleteByKeys(K... keys) {
        boolean success = false;
        try {
            // No emptiness check, so an empty key array still reports true.
            openWriteSession();
            getDao().deleteByKeyInTx(keys);
            success = true;
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean deleteInList(List<M> list) {
        boolean success = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().deleteInTx(list);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean deleteAll() {
        boolean success = false;
        try {
            openWriteSession();
            getDao().deleteAll();
            success = true;
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean update(@NonNull M m) {
        boolean success = false;
        try {
            if (m != null) {
                openWriteSession();
                getDao().update(m);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean updateArray(M... m) {
        boolean success = false;
        try {
            if (m != null) {
                openWriteSession();
                getDao().updateInTx(m);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean updateList(List<M> list) {
        boolean success = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().updateInTx(list);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public M load(@NonNull K key) {
        M m = null;
        try {
            openReadSession();
            m = getDao().load(key);
        } catch (SQLiteException e) {
        }
        return m;
    }

    @Override
    public List<M> loadAll() {
        openReadSession();
        return getDao().loadAll();
    }

    @Override
    public List<M> queryPage(int position, int pageSize, int type, String roomNumber) {
        openReadSession();
        // type picks the entity whose room-number property filters rows: 1 ExtBean, 2 DataBean, 3
        // ChatDbRoomNumber, anything else ChatMessageBean; callers pass the type matching this
        // store's entity.
        if (type == 1) {
            // position is a zero-based page index: position 2 with pageSize 20 skips 40 rows and
            // returns up to 20.
            return getDao()
                    .queryBuilder()
                    .where(ExtBeanDao.Properties.Room_number.eq(roomNumber))
                    .offset(position * pageSize)
                    .limit(pageSize)
                    .list();
        } else if (type == 2) {
            return getDao()
                    .queryBuilder()
                    .where(DataBeanDao.Properties.Room_number.eq(roomNumber))
                    .offset(position * pageSize)
                    .limit(pageSize)
                    .list();
        } else if (type == 3) {
            return getDao()
                    .queryBuilder()
                    .where(ChatDbRoomNumberDao.Properties.RoomNumber.eq(roomNumber))
                    .offset(position * pageSize)
                    .limit(pageSize)
                    .list();
        } else {
            return getDao()
                    .queryBuilder()
                    .where(ChatMessageBeanDao.Properties.Room_number.eq(roomNumber))
                    .offset(position * pageSize)
                    .limit(pageSize)
                    .list();
        }

    }

    @Override
    public boolean exists(String readId) {
        openReadSession();
        // Filters on HomeReadBean's ReadId, so it fits the HomeReadBean store; true when at least
        // one row matches.
        List<M> list = getDao().queryBuilder().where(HomeReadBeanDao.Properties.ReadId.eq(readId)).list();
        if (list.isEmpty() || list.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * @param pageSize        每页数量，-1 表示按房间号表统计并每页 10 条
     * @param topic_room_key  房间号
     * @return 最后一页的页码（从 0 开始）
     */
    @Override
    public long countPages(int pageSize, String topic_room_key) {
        openReadSession();
        long count;
        // -1 counts ChatDbRoomNumber rows with 10 per page; any other size counts ChatMessageBean
        // rows. A pageSize of 0 throws ArithmeticException at the division.
        if (pageSize == -1) {
            pageSize = 10;
            count = getDao().queryBuilder().where(ChatDbRoomNumberDao.Properties.RoomNumber.eq(topic_room_key)).count();
        } else {
            count = getDao().queryBuilder().where(ChatMessageBeanDao.Properties.Room_number.eq(topic_room_key)).count();
        }

        // Turns a row count into the last zero-based page index: 25 rows at 10 per page gives 2;
        // 20 rows gives 2, reduced to 1 because the last page is full; 0 rows gives 0.
        long pages = count / pageSize;
        if (pages > 0 && count % pageSize == 0) {
            pages--;
        }

        return pages;
    }

    @Override
    public boolean refresh(@NonNull M m) {
        boolean success = false;
        try {
            if (m != null) {
                openWriteSession();
                getDao().refresh(m);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public void runInTransaction(Runnable runnable) {
        // Runs the runnable in one transaction on a fresh write session; any exception it throws
        // rolls the transaction back and reaches the caller.
        try {
            openWriteSession();
            session.runInTx(runnable);
        } catch (SQLiteException e) {
            throw e;
        }
    }

    @Override
    public boolean insertList(@NonNull List<M> list) {
        boolean success = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().insertInTx(list);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public boolean insertOrReplaceList(@NonNull List<M> list) {
        boolean success = false;
        try {
            if (list != null && list.size() != 0) {
                openWriteSession();
                getDao().insertOrReplaceInTx(list);
                success = true;
            }
        } catch (SQLiteException e) {
        }
        return success;
    }

    @Override
    public QueryBuilder<M> queryBuilder() {
        // The builder keeps the DAO of the session opened here, even after a later call replaces
        // the shared session.
        openReadSession();
        return getDao().queryBuilder();
    }

    @Override
    public List<M> queryRaw(String where, String... selectionArg) {
        // greenDAO appends where after its own select of all columns, so it starts with a clause
        // such as WHERE; selectionArg values fill the ? placeholders.
        openReadSession();
        return getDao().queryRaw(where, selectionArg);
    }

    /**
     * Loads entities by a raw SQL query.
     */
    public Query<M> rawQuery(String sql, Object... selectionArg) {
        // Returns a reusable Query instead of a list; sql is appended the same way as in queryRaw.
        openReadSession();
        return getDao().queryRawCreate(sql, selectionArg);
    }

    public Query<M> rawQueryList(String sql, Collection<Object> selectionArgList) {
        openReadSession();
        return getDao().queryRawCreateListArgs(sql, selectionArgList);
    }
}
