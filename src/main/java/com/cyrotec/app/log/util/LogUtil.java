/*
 * Sends any values to the device log under the tag YmtLog, each call joining its values with
 * single spaces; d and debug write at debug level, i, info and log at info level, e at error
 * level.
 */
package com.cyrotec.app.log.util;

import android.text.TextUtils;
import android.util.Log;

/** Debug log of any values, joined by spaces, in the device log. */
public final class LogUtil {
    private static final String TAG = "YmtLog";

    private LogUtil() {
    }

    public static void d(Object... values) {
        Log.d(TAG, TextUtils.join(" ", values));
    }

    public static void debug(Object... values) {
        Log.d(TAG, TextUtils.join(" ", values));
    }

    public static void i(Object... values) {
        Log.i(TAG, TextUtils.join(" ", values));
    }

    public static void info(Object... values) {
        Log.i(TAG, TextUtils.join(" ", values));
    }

    /**
     * Same info-level line as i and info; only the name differs.
     */
    public static void log(Object... values) {
        Log.i(TAG, TextUtils.join(" ", values));
    }

    public static void e(Object... values) {
        Log.e(TAG, TextUtils.join(" ", values));
    }
}
