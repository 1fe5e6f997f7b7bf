package com.selviro.brocast.utils;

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
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }
}
