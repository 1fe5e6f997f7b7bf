/*
 * Defines greenDAO schema version 1 for thirteen entity tables. It can create or drop all of them,
 * registers each DAO class, and supplies open helpers that build the tables when a database is
 * new. A DaoMaster is built from a database handle, and each registerDaoClass call fills the
 * inherited daoConfigMap. newSession passes that same map and database to every DaoSession it
 * creates, so all sessions share one set of DAO configs. DevOpenHelper handles any version change
 * by dropping every table and creating them again, so stored rows do not survive an upgrade.
 */
package com.selviro.brocast.api.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the DaoMaster base class and to OpenHelper. Raising it makes an existing
     * database go through onUpgrade, which in DevOpenHelper erases every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE gains IF NOT EXISTS and tables already present are
        // left as they are. With false, a table that already exists makes execSQL fail partway
        // through this list.
        ChatDbRoomNumberDao.createTable(db, ifNotExists);
        ChatMessageBeanDao.createTable(db, ifNotExists);
        ChildrenBeanDao.createTable(db, ifNotExists);
        ChildrenLessonBeanDao.createTable(db, ifNotExists);
        CirclesInfoDao.createTable(db, ifNotExists);
        DanmakuInfoDao.createTable(db, ifNotExists);
        DataBeanDao.createTable(db, ifNotExists);
        ExtBeanDao.createTable(db, ifNotExists);
        HomeReadBeanDao.createTable(db, ifNotExists);
        LablesTypeInfoDao.createTable(db, ifNotExists);
        LessonsTypesInfoDao.createTable(db, ifNotExists);
        NewsTypeInfoDao.createTable(db, ifNotExists);
        NewsTypesInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a table that is missing is skipped rather than raising an error, so
        // the list can run on a database holding only some of these tables.
        ChatDbRoomNumberDao.dropTable(db, ifExists);
        ChatMessageBeanDao.dropTable(db, ifExists);
        ChildrenBeanDao.dropTable(db, ifExists);
        ChildrenLessonBeanDao.dropTable(db, ifExists);
        CirclesInfoDao.dropTable(db, ifExists);
        DanmakuInfoDao.dropTable(db, ifExists);
        DataBeanDao.dropTable(db, ifExists);
        ExtBeanDao.dropTable(db, ifExists);
        HomeReadBeanDao.dropTable(db, ifExists);
        LablesTypeInfoDao.dropTable(db, ifExists);
        LessonsTypesInfoDao.dropTable(db, ifExists);
        NewsTypeInfoDao.dropTable(db, ifExists);
        NewsTypesInfoDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android database in greenDAO's Database abstraction and delegates, so both
     * constructors end up registering the same DAO classes.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registered class gets a DaoConfig in daoConfigMap. A DAO left out of this list has no
     * config and cannot be served by sessions made from this master.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatDbRoomNumberDao.class);
        registerDaoClass(ChatMessageBeanDao.class);
        registerDaoClass(ChildrenBeanDao.class);
        registerDaoClass(ChildrenLessonBeanDao.class);
        registerDaoClass(CirclesInfoDao.class);
        registerDaoClass(DanmakuInfoDao.class);
        registerDaoClass(DataBeanDao.class);
        registerDaoClass(ExtBeanDao.class);
        registerDaoClass(HomeReadBeanDao.class);
        registerDaoClass(LablesTypeInfoDao.class);
        registerDaoClass(LessonsTypesInfoDao.class);
        registerDaoClass(NewsTypeInfoDao.class);
        registerDaoClass(NewsTypesInfoDao.class);
    }

    /**
     * The Session identity scope makes one session hand back the same cached entity instance for
     * the same key across repeated loads.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the cache behaviour. IdentityScopeType.None, for example, builds a
     * fresh entity on every load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Hands SCHEMA_VERSION to the helper, which compares it with the version stored in the
         * database file to decide between onCreate and onUpgrade.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a database with no schema yet, so createAllTables is called with
            // ifNotExists false.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Covers every pair of old and new versions in the same way, with no per-version
            // migration.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true matters because an older schema may lack some of the current tables.
            // onCreate then rebuilds all of them at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
