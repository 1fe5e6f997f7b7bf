/*
 * Builds the string to sign and hashes it with Md5Utils.md5.
 */
package com.selviro.brocast.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：地址加按键名排序的参数（key=value&…）取MD5
 */
public class SignUtils {

    public static String getSign(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        if (params != null) {
            char sep = '?';
            // Copying into a TreeMap sorts the keys, so the result does not depend on map order:
            // url "/a" with {b=2, a=1} hashes "/a?a=1&b=2".
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                if ("sign".equals(entry.getKey())) {
                    continue;
                }
                // Any existing sign entry is left out above, and a null value becomes an empty
                // string.
                sb.append(sep).append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
                sep = '&';
            }
        }
        return Md5Utils.md5(sb.toString());
    }
}
