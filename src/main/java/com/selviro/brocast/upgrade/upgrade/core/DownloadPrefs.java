/*
 * Keeps upgrade state in one private preferences file: the latest version from the server, the id
 * of the current download and the version code the user chose to ignore. Each method opens the
 * file from the Context it is given. Writes use apply, so they are saved asynchronously but later
 * reads in the same process see them.
 */
package com.selviro.brocast.upgrade.upgrade.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviro.brocast.api.bean.VersionInfo;

/**
 * 升级相关的本地记录：最新版本、下载任务 id、用户忽略的版本
 */
public class DownloadPrefs {

    private static final String PREFS_NAME = "upgrade_prefs";
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_DOWNLOAD_ID = "download_id";
    private static final String KEY_IGNORED_VERSION = "ignored_version";

    /**
     * Opened on every call instead of being cached, so any Context works and the class holds no
     * state of its own.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存服务端返回的最新版本
     */
    public void saveVersion(Context context, VersionInfo versionInfo) {
        prefs(context).edit()
                .putString(KEY_VERSION_CODE, versionInfo.getVersionCode())
                .putString(KEY_VERSION_NAME, versionInfo.getVersion())
                .apply();
    }

    /**
     * 用户忽略的版本号，自动检查时不再提示这个版本；没有忽略过时为 -1
     */
    public int getSavedVersionCode(Context context) {
        // Reads the key written by saveIgnoredVersion and returns -1 when no version has been
        // ignored.
        return prefs(context).getInt(KEY_IGNORED_VERSION, -1);
    }

    public void saveIgnoredVersion(Context context, int versionCode) {
        prefs(context).edit().putInt(KEY_IGNORED_VERSION, versionCode).apply();
    }

    public long getDownloadId(Context context) {
        // -1 means no download is recorded, which is also the case after clearDownloadId.
        return prefs(context).getLong(KEY_DOWNLOAD_ID, -1L);
    }

    public void saveDownloadId(Context context, long downloadId) {
        prefs(context).edit().putLong(KEY_DOWNLOAD_ID, downloadId).apply();
    }

    public void clearDownloadId(Context context) {
        prefs(context).edit().remove(KEY_DOWNLOAD_ID).apply();
    }
}
