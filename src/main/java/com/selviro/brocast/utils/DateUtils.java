/*
 * Converts between the app's date strings, Date objects and display text. Every reader goes
 * through parseDate, which accepts timestamps and several layouts. Every writer builds a fresh
 * Locale.CHINA SimpleDateFormat, so no formatter is shared between threads. Comparisons and
 * differences work on the parsed Dates, and many helpers return "" or 0 when input cannot be
 * parsed.
 */
package com.selviro.brocast.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：存储格式 "yyyy-MM-dd"，时间 "yyyy-MM-dd HH:mm:ss"，显示格式 "yyyy 年 MM 月 dd 日"
 */
public class DateUtils {
    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DISPLAY = "yyyy 年 MM 月 dd 日";

    /**
     * A new instance on each call because SimpleDateFormat is not thread-safe; Locale.CHINA fixes
     * the digits and the 年月日 text.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** 今天 yyyy-MM-dd */
    public static String today() {
        return format(DATE).format(new Date());
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentDateTime() {
        return format(DATE_TIME).format(new Date());
    }

    /**
     * 解析日期或时间字符串，也接受秒/毫秒时间戳；无法解析时返回null
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        text = text.trim();
        // Digit-only strings of 9 to 13 digits are timestamps. Up to 10 digits are seconds,
        // multiplied by 1000; 11 to 13 digits are milliseconds. Example: "1500000000" has 10
        // digits and becomes 1500000000000 ms.
        if (text.matches("\\d{9,13}")) {
            long value = Long.parseLong(text);
            return new Date(text.length() <= 10 ? value * 1000L : value);
        }
        // Longer layouts come first because parse(String) may stop before the end of the text;
        // trying DATE first would accept a full date-time and drop its time. Non-lenient parsing
        // rejects out-of-range fields such as month 13.
        String[] patterns = {DATE_TIME, "yyyy-MM-dd HH:mm", DATE, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", DISPLAY};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat f = format(pattern);
                f.setLenient(false);
                // The first layout that parses wins, and a ParseException only moves on to the
                // next layout.
                return f.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** 零点的日期为 yyyy-MM-dd，否则为 yyyy-MM-dd HH:mm:ss */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only hour, minute and second are checked, so 00:00:00.500 still prints as a date alone.
        boolean midnight = c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0;
        return format(midnight ? DATE : DATE_TIME).format(date);
    }

    /** 把时间戳或其他写法统一成 yyyy-MM-dd HH:mm:ss */
    public static String formatDate(String text) {
        Date date = parseDate(text);
        return date == null ? "" : format(DATE_TIME).format(date);
    }

    /** 是否已是 yyyy-MM-dd[ HH:mm[:ss]] 写法 */
    public static boolean isFormattedDate(String text) {
        // Checks shape only: one- or two-digit month and day pass, and values are not
        // range-checked, so month 13 still matches.
        return text != null && text.trim().matches("\\d{4}-\\d{1,2}-\\d{1,2}( \\d{1,2}:\\d{2}(:\\d{2})?)?");
    }

    /** 日期加减天数，返回 yyyy-MM-dd */
    public static String addDays(String date, long days) {
        Date d = parseDate(date);
        if (d == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Calendar.add carries into the next month or year: adding 1 to the 31st of a 31-day month
        // gives the 1st of the next month.
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        return format(DATE).format(c.getTime());
    }

    /** 按天比较：b 晚于 a 为正，相同为0，早于为负 */
    public static int compareDates(String a, String b) {
        Date da = parseDate(a);
        Date db = parseDate(b);
        if (da == null || db == null) {
            // Two unparseable values compare equal; only b unparseable gives -1, only a
            // unparseable gives 1.
            return da == db ? 0 : (db == null ? -1 : 1);
        }
        // Formatting both as yyyy-MM-dd drops the time of day. That layout is zero-padded and
        // fixed-width, so string order equals day order, and the sign follows b minus a.
        return format(DATE).format(db).compareTo(format(DATE).format(da));
    }

    /** {年, 月-1, 日}，可直接用于 Calendar.set */
    public static int[] parseDateParts(String date) {
        Calendar c = Calendar.getInstance();
        Date d = parseDate(date);
        // Unparseable input leaves the calendar at the current moment, so today's parts come back.
        // Calendar.MONTH is zero-based, which is why the month is one less.
        if (d != null) {
            c.setTime(d);
        }
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    /** yyyy-MM-dd → yyyy 年 MM 月 dd 日 */
    public static String toDisplayDate(String date) {
        Date d = parseDate(date);
        return d == null ? "" : format(DISPLAY).format(d);
    }

    /** yyyy 年 MM 月 dd 日 → yyyy-MM-dd */
    public static String fromDisplayDate(String display) {
        Date d = parseDate(display);
        return d == null ? "" : format(DATE).format(d);
    }

    /** yyyy-M-d → yyyy-MM-dd */
    public static String normalizeDate(String date) {
        // Any layout parseDate accepts comes out zero-padded, including unpadded "yyyy-M-d".
        return fromDisplayDate(date);
    }

    /** 星期：0 周日 … 6 周六 */
    public static int getWeekDay(String date) {
        Calendar c = Calendar.getInstance();
        Date d = parseDate(date);
        if (d != null) {
            c.setTime(d);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and subtracting 1 gives 0 to 6. An
        // unparseable date gives today's weekday.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** a 减 b 的分钟数 */
    public static long diffMinutes(String a, String b) {
        // Integer division truncates toward zero: 119 seconds gives 1, and -119 gives -1.
        return getSecondsBetween(a, b) / 60L;
    }

    /** a 减 b 的秒数 */
    public static long getSecondsBetween(String a, String b) {
        Date da = parseDate(a);
        Date db = parseDate(b);
        if (da == null || db == null) {
            return 0L;
        }
        // Positive when a is later than b; milliseconds below a whole second are dropped.
        return (da.getTime() - db.getTime()) / 1000L;
    }

    /** 从 time 到现在的秒数 */
    public static long getSecondsSince(String time) {
        // The current time is formatted to whole seconds and parsed back, so the result is
        // positive for past times.
        return getSecondsBetween(getCurrentDateTime(), time);
    }

    /** 时刻相加："HH:mm[:ss]" 各段相加，返回 HH:mm:ss */
    public static String addTimes(String[] times) {
        long seconds = 0;
        for (String t : times) {
            // Each entry must be "H", "H:m" or "H:m:s" in digits; a blank or non-numeric part
            // makes Long.parseLong throw NumberFormatException.
            String[] parts = t.trim().split(":");
            long h = Long.parseLong(parts[0]);
            long m = parts.length > 1 ? Long.parseLong(parts[1]) : 0;
            long s = parts.length > 2 ? Long.parseLong(parts[2]) : 0;
            seconds += h * 3600 + m * 60 + s;
        }
        // The total wraps at 24 hours. Example: "23:45" plus "01:30" is 90900 s; modulo 86400
        // leaves 4500, which prints as 01:15:00.
        seconds %= 24 * 3600;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 聊天时间标签：第一条或与上一条相隔5分钟以上才显示；今天显示 HH:mm，否则 MM-dd HH:mm
     */
    public static String getChatTime(String time, String previous) {
        Date d = parseDate(time);
        if (d == null) {
            return null;
        }
        // abs makes the order of the two times irrelevant. A previous time that cannot be parsed
        // gives 0 seconds, which also suppresses the label.
        if (previous != null && Math.abs(getSecondsBetween(previous, time)) < 5 * 60) {
            return null;
        }
        // Today is decided by comparing the yyyy-MM-dd form of d with the current date.
        boolean isToday = format(DATE).format(d).equals(today());
        return format(isToday ? "HH:mm" : "MM-dd HH:mm").format(d);
    }

    /** 倒计时显示 HH:mm:ss（毫秒） */
    public static String formatCountdown(long millis) {
        long seconds = toSeconds(millis);
        // Uses the same split as addTimes but without wrapping: 90061000 ms is 90061 s and prints
        // as 25:01:01, so hours can pass 24 and grow beyond two digits.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static long toSeconds(long millis) {
        return millis / 1000L;
    }
}
