/*
 * Formats an elapsed second count for display as minutes and seconds.
 */
package com.selviro.brocast.module.mine.audiorecord;

import java.util.Locale;

/**
 * 计时格式化：秒数 -> mm:ss
 */
public class RecordTimeFormatter {

    public static String formatSeconds(long seconds) {
        // Minutes are not capped at 59: 3725 seconds gives 62:05.
        long minutes = seconds / 60;
        long secs = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }
}
