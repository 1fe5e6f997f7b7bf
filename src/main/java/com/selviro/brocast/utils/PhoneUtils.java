/*
 * Accepts, after trimming, 11 digits that begin with 1 followed by 3 to 9.
 */
package com.selviro.brocast.utils;

/**
 * 手机号校验（中国大陆11位）
 */
public class PhoneUtils {

    public static boolean isValidPhone(String phone) {
        return phone != null && phone.trim().matches("^1[3-9]\\d{9}$");
    }
}
