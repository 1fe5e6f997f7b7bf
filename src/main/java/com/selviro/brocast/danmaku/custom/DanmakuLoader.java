/*
 * Keeps one lazily created instance; the synchronized getInstance prevents two threads from each
 * creating one.
 */
package com.selviro.brocast.danmaku.custom;

/**
 * 弹幕加载器（单例）
 */
public class DanmakuLoader {
    private static DanmakuLoader instance;

    private DanmakuLoader() {
    }

    public static synchronized DanmakuLoader getInstance() {
        if (instance == null) {
            instance = new DanmakuLoader();
        }
        return instance;
    }
}
