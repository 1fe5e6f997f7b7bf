/*
 * Reads this app's version code and name from the package manager. When the lookup fails, the code
 * falls back to 0 and the name falls back to an empty string.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用版本信息
 */
public class AppInfoUtils {

    private static PackageInfo packageInfo(Context context) {
        // Any lookup exception becomes null, so both getters fall back to a default instead of
        // throwing.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
