/*
 * Reads and writes the app's default SharedPreferences, which are looked up on each call through
 * the application context from HxyjwApplication.getAppContext().
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selviro.brocast.HxyjwApplication;

/**
 * 默认SharedPreferences的读写（token、用户类型、开关等）
 */
public class PrefUtils {

    private static SharedPreferences prefs() {
        Context context = HxyjwApplication.getAppContext();
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once, so a following get sees the new value, and
        // writes to disk in the background without reporting failure.
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
