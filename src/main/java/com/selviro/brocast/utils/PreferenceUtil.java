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
    public static String getString(Context paramContext, String paramString) {
        // Returns null when the key is missing.
        return getStringOrDefault(paramContext, paramString, null);
    }

    /**
     * Gets a {@link String} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static String getStringOrDefault(Context paramContext, String paramString1, String paramString2) {
        // SharedPreferences throws ClassCastException when the key holds another type. The same
        // holds for each typed getter below.
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getString(paramString1, paramString2);
    }

    /**
     * Gets an {@link int} for a specific key in the context's default SharedPreferences.
     */
    public static int getInt(Context paramContext, String paramString) {
        // -1 marks a missing key, so a stored -1 cannot be told apart from no value.
        return getIntOrDefault(paramContext, paramString, -1);
    }

    /**
     * Gets an {@link int} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static int getIntOrDefault(Context paramContext, String paramString, int paramInt) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getInt(paramString, paramInt);
    }

    /**
     * Gets a {@link long} for a specific key in the context's default SharedPreferences.
     */
    public static long getLong(Context paramContext, String paramString) {
        // Same -1 sentinel rule as getInt.
        return getLongOrDefault(paramContext, paramString, -1L);
    }

    /**
     * Gets a {@link long} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static long getLongOrDefault(Context paramContext, String paramString, long paramLong) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getLong(paramString, paramLong);
    }

    /**
     * Gets a {@link float} for a specific key in the context's default SharedPreferences.
     */
    public static float getFloat(Context paramContext, String paramString) {
        // Same sentinel rule, as -1f.
        return getFloatOrDefault(paramContext, paramString, -1f);
    }

    /**
     * Gets a {@link float} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static float getFloatOrDefault(Context paramContext, String paramString, float paramFloat) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getFloat(paramString, paramFloat);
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
    public static boolean getBoolean(Context paramContext, String paramString) {
        // A missing key reads as false.
        return getBooleanOrDefault(paramContext, paramString, false);
    }

    /**
     * Gets a {@link boolean} for a specific key in the context's default SharedPreferences.
     * Falls back to a default value if the given key is not found.
     */
    public static boolean getBooleanOrDefault(Context paramContext, String paramString, boolean paramBoolean) {
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getBoolean(paramString, paramBoolean);
    }

}
