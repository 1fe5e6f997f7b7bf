package com.selviro.brocast.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * PreferenceManager utility provides methods to read/write preferences.
 */
public class PreferenceUtil {
    /**
     * Constructor to make it non-instantiable.
     *
     */
    private PreferenceUtil() {
        // Thrown so even reflective instantiation fails.
        throw new AssertionError();
    }

    //BROCAST 储存路径
    public static String getSavePath(Context paramContext) {
        // All getters read the context's default SharedPreferences. This path is returned until a
        // value is saved.
        return getStringOrDefault(paramContext,"setting_save_path","/storage/emulated/0/liveBrocast");
    }

    //无图模式
    public static boolean isNoImageMode(Context paramContext) {
        // If unset, no-image mode is on.
        return getBooleanOrDefault(paramContext,"setting_no_image",true);
    }



    /**
     * Gets a {@link String} for a specific key in the context's default SharedPreferences.
     */
    public static String getString(Context context, String key) {
        // Returns null when the key is missing.
        return getStringOrDefault(context, key, null);
    }

    /**
     * Gets a {@link String} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds another type. The same
        // holds for each typed getter below.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Gets an {@link int} for a specific key in the context's default SharedPreferences.
     */
    public static int getInt(Context context, String key) {
        // -1 marks a missing key, so a stored -1 cannot be told apart from no value.
        return getIntOrDefault(context, key, -1);
    }

    /**
     * Gets an {@link int} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static int getIntOrDefault(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Gets a {@link long} for a specific key in the context's default SharedPreferences.
     */
    public static long getLong(Context context, String key) {
        // Same -1 sentinel rule as getInt.
        return getLongOrDefault(context, key, -1L);
    }

    /**
     * Gets a {@link long} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static long getLongOrDefault(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    /**
     * Gets a {@link float} for a specific key in the context's default SharedPreferences.
     */
    public static float getFloat(Context context, String key) {
        // Same sentinel rule, as -1f.
        return getFloatOrDefault(context, key, -1f);
    }

    /**
     * Gets a {@link float} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static float getFloatOrDefault(Context context, String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, defaultValue);
    }

    /**
     * Commits a boolean to the context's default SharedPreferences.
     */
    public static boolean putBoolean(Context paramContext, String paramString, boolean paramBoolean) {
        SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(paramContext).edit();
        localEditor.putBoolean(paramString, paramBoolean);
        // commit writes synchronously and returns false when the write fails.
        return localEditor.commit();
    }

    /**
     * Gets a {@link boolean} for a specific key in the context's default SharedPreferences.
     */
    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getBooleanOrDefault(context, key, false);
    }

    /**
     * Gets a {@link boolean} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static boolean getBooleanOrDefault(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

}
