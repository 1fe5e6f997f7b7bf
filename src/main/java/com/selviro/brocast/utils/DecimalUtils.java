/*
 * Works through BigDecimal.valueOf, which takes each double's shortest decimal string, so 0.1
 * times 3 gives 0.3 without a binary rounding tail.
 */
package com.selviro.brocast.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的小数运算
 */
public class DecimalUtils {

    /** 除法，保留2位小数；除数为0时返回0 */
    public static double divide(double a, double b) {
        if (b == 0) {
            return 0;
        }
        // HALF_UP at two places: 2 divided by 3 gives 0.67.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** 四舍五入取整 */
    public static int getInt(double value) {
        // HALF_UP rounds .5 away from zero: 2.5 becomes 3, and -2.5 becomes -3.
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
