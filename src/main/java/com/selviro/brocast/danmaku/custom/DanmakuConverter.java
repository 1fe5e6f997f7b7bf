/*
 * Holds one lazily created instance; getInstance is synchronized, so concurrent first calls still
 * create only one.
 */
package com.selviro.brocast.danmaku.custom;

/**
 * 弹幕数据转换器（单例）
 */
public class DanmakuConverter {
    private static DanmakuConverter instance;

    private DanmakuConverter() {
    }

    public static synchronized DanmakuConverter getInstance() {
        if (instance == null) {
            instance = new DanmakuConverter();
        }
        return instance;
    }
}
