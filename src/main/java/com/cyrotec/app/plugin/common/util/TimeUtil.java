package com.cyrotec.app.plugin.common.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time texts of the chat: the weekday of a date, and a duration as minutes and seconds.
 */
public class TimeUtil {
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The weekday of the time (milliseconds), e.g. "星期一". */
    public static String getWhatDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus 1 and the array starting with
        // 星期日. The device's time zone decides the day.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String fmtDuration(long millis) {
        // Negative durations count as 0. Partial seconds are dropped, so 59999 gives "00:59".
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            // 3725000 ms is 3725 s, which gives "1:02:05". Below an hour minutes reach at most 59,
            // as in "59:59".
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
