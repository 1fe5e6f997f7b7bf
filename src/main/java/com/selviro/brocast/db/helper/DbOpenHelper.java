/*
 * Supplies the greenDAO open helper and overrides only the upgrade path of DaoMaster.OpenHelper.
 */
package com.selviro.brocast.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selviro.brocast.api.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库帮助类：升级时删表重建（表里只有缓存数据）
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // True makes each drop use IF EXISTS, so a table absent from the old schema does not abort
        // the upgrade.
        DaoMaster.dropAllTables(db, true);
        // Recreates the tables empty, so no rows from oldVersion survive.
        onCreate(db);
    }
}
