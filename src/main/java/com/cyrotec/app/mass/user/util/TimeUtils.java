/*
 * Records a timestamp in app preferences and checks whether more than five days have passed since
 * it was recorded; also formats a timestamp relative to the current time.
 */
package com.cyrotec.app.mass.user.util;

import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.plugin.common.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * 24*60*60*1000*5 = 432,000,000 ms, which still fits in int arithmetic, so the product does
     * not overflow before widening to long.
     */
    private static final long FIVE_DAYS_MILLIS = 24 * 60 * 60 * 1000 * 5;//五天时长

    /**
     * 判断距上次记录的时间是否超过五天
     */
    public static boolean isOverFiveDays() {
        // A missing key reads as 0, so before recordCheckTime is ever called this returns true.
        long lastCheckTime = AppPreferences.getInstance().getPreferences().getLong("greater_than_5day", 0l);
        if (System.currentTimeMillis() - lastCheckTime > FIVE_DAYS_MILLIS) {
            return true;
        }
        return false;
    }

    /**
     * 记录当前时间
     */
    public static void recordCheckTime() {
        // commit() writes to storage synchronously on the calling thread.
        AppPreferences.getInstance().getPreferences().edit().putLong("greater_than_5day", System.currentTimeMillis()).commit();
    }

    /**
     * 将时间转换为易读格式
     */
    public static String formatTime(long time) {
        Calendar nowTime = Calendar.getInstance();
        nowTime.setTimeInMillis(System.currentTimeMillis());
        Calendar otherTime = Calendar.getInstance();
        otherTime.setTimeInMillis(time);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        // Within the same year, the day-of-year decides the format: the same day shows "HH:mm",
        // one day back adds the yesterday label, and up to 7 days back adds the weekday.
        if (otherTime.get(Calendar.YEAR) == nowTime.get(Calendar.YEAR)) {
            if (otherTime.get(Calendar.DAY_OF_YEAR) == nowTime.get(Calendar.DAY_OF_YEAR)) {
                return sdf.format(new Date(time));
            } else if (nowTime.get(Calendar.DAY_OF_YEAR) - otherTime.get(Calendar.DAY_OF_YEAR) == 1) {
                return UserApp.getApp().getString(R.string.message_dialogs_yesterday) + " " + sdf.format(new Date(time));
            } else if (nowTime.get(Calendar.DAY_OF_YEAR) - otherTime.get(Calendar.DAY_OF_YEAR) <= 7) {
                return TimeUtil.getWhatDay(time) + " " + sdf.format(new Date(time));
            }
        } else {
            // Across a year boundary, whole elapsed days are used instead: Dec 31 23:00 seen on
            // Jan 1 at 08:00 is 9 hours, which is 0 days, so it shows the yesterday label.
            if ((System.currentTimeMillis() - time) / 86400000L == 0) {
                return UserApp.getApp().getString(R.string.message_dialogs_yesterday) + " " + sdf.format(new Date(time));
            } else if ((System.currentTimeMillis() - time) / 86400000L < 7) {
                return TimeUtil.getWhatDay(time) + " " + sdf.format(new Date(time));
            }
        }
        // Any time not matched above, including more than 7 days earlier, gets the full
        // year-month-day pattern.
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(time));
    }
}
