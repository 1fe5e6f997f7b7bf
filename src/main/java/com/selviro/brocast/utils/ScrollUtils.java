/*
 * Converts pixels to dp, rounding halves up: 50 px at density 3.0 gives 16.67 + 0.5, truncated to
 * 17.
 */
package com.selviro.brocast.utils;

import android.content.Context;

/**
 * 滚动距离换算
 */
public class ScrollUtils {

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
