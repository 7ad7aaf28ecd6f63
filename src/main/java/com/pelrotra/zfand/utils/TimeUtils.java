/*
 * Converts millisecond timestamps to text in the device's time zone, counts whole days between two
 * times, and tests for today's date.
 */
package com.pelrotra.zfand.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats for millisecond timestamps.
 */
public class TimeUtils {

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String dateFormatYMD = "yyyy-MM-dd";
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * 时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatData(long time) {
        return formatData(time, dateFormatYMDHMS);
    }

    /**
     * 时间戳按 pattern 格式化
     */
    public static String formatData(long time, String pattern) {
        // A new SimpleDateFormat is made per call because the class is not thread-safe.
        // Locale.CHINA fixes the digits and symbols, while the time zone stays the device's.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Whole days from startTime to endTime, as text; e.g. 36 hours gives "1".
     */
    public static String getDatePoor(long endTime, long startTime) {
        // Long division truncates toward zero, so 47 hours gives "1", and an end 36 hours before
        // the start gives "-1".
        return String.valueOf((endTime - startTime) / ONE_DAY);
    }

    /**
     * 是否今天
     */
    public static boolean isToday(long time) {
        // Compares formatted dates, so midnight in the device's time zone is the boundary: 23:59
        // yesterday is not today.
        return formatData(time, dateFormatYMD).equals(formatData(System.currentTimeMillis(), dateFormatYMD));
    }
}
