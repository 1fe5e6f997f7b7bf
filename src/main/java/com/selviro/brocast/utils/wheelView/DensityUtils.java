/*
 * Converts dp to pixels, rounding to nearest: 3dp at density 1.5 gives 4.5 + 0.5, so 5px.
 */
package com.selviro.brocast.utils.wheelView;

import android.content.Context;

/**
 * dp与px换算
 */
public class DensityUtils {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
