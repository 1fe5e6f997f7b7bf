/*
 * Sets the status bar color from a string such as "#FF0000", but only on Android 5.0 and later.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色（Android 5.0以后）
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, String color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the bar-background flag added, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // parseColor throws IllegalArgumentException for a string it cannot parse.
            window.setStatusBarColor(Color.parseColor(color));
        }
    }
}
