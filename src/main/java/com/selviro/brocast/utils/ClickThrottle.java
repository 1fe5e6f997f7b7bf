/*
 * Detects repeated clicks from one static record of the last accepted click's key and time, so
 * every caller shares the same window.
 */
package com.selviro.brocast.utils;

/**
 * 重复点击检查器
 */
public class ClickThrottle {

    private static long lastTime = 0;

    private static long intervalMillis = 1000;

    private static int lastKey = -1;

    /**
     *  检查点击
     */
    public static boolean checkRepeat() {
        return checkRepeat(-1, intervalMillis);
    }

    /**
     *  检查间隔
     */
    public static boolean checkRepeat(int key) {
        return checkRepeat(key, intervalMillis);
    }

    /**
     *  检查间隔
     */
    public static boolean checkRepeat(int key, long interval) {
        long now = System.currentTimeMillis();
        long miliseconds = now - lastTime;
        boolean noclick = false;
        // Only the same key within the interval counts as a repeat. For example, key 5 at 1000 ms
        // and again at 1500 ms is rejected, and at 2100 ms it is accepted, because a rejected
        // click never moves lastTime.
        if ((lastKey == key)) {
            noclick = lastTime > 0 && miliseconds < interval;
        }
        if (!noclick) {
            lastTime = now;
            lastKey = key;
        }
        return noclick;
    }
}
