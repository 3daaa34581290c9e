package com.cyrotec.app.stat;

import android.text.TextUtils;
import android.util.Log;

/**
 * Statistics events: page id, action type, action object, then optional key/value pairs. There is
 * no statistics server here: events are recorded in the device log.
 */
public final class StatServiceUtil {
    private StatServiceUtil() {
    }

    public static void trackEvent(String... fields) {
        // Fields are joined with commas, so a field that holds a comma reads as two.
        Log.i("YmtStat", TextUtils.join(",", fields));
    }
}
