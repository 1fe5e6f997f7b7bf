/*
 * Formats a second count as hours, minutes and seconds, each padded to two digits.
 */
package com.selviro.brocast.module.mine.audiorecord;

import java.util.Locale;

/**
 * 录制时长格式化：秒数 -> HH:mm:ss
 */
public class TimeFormatUtils {

    public static String formatDuration(long seconds) {
        // For 3725 seconds: 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes, 3725 % 60 = 5, giving
        // 01:02:05; hours are not capped, so 360000 gives 100:00:00.
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
    }
}
