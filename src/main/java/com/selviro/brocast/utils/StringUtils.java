/*
 * Provides null-tolerant string checks: blank text, a lowercase copy, and tests for http/https and
 * image urls, where the image test requires a valid url first.
 */
package com.selviro.brocast.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 空或只有空白 */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** 小写副本（长度不变，用来查找位置） */
    public static String normalize(String text) {
        // Locale.ROOT keeps the result the same on every device locale.
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    /** 以图片扩展名结尾的网址 */
    public static boolean isImageUrl(String text) {
        if (!isValidUrl(text)) {
            return false;
        }
        String path = text.toLowerCase(Locale.ROOT);
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".gif")
                || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    /** http/https 网址 */
    public static boolean isValidUrl(String text) {
        // The scheme matches in any case, and the rest after trimming must contain no whitespace.
        return !TextUtils.isEmpty(text) && text.trim().matches("(?i)^https?://\\S+$");
    }
}
