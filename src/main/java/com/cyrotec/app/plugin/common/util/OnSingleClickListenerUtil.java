package com.cyrotec.app.plugin.common.util;

import android.os.SystemClock;

/**
 * Tells a quick second click apart: the time of the last click is kept across calls.
 */
public class OnSingleClickListenerUtil {
    private static long lastClickTime;

    /** True when the last call was less than interval milliseconds ago; each call counts as a click. */
    public static synchronized boolean isQuickDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A stored time of 0 means no click yet, so the first call is never quick. The uptime
        // clock ignores wall-clock changes.
        boolean quick = lastClickTime != 0 && now - lastClickTime < interval;
        // One time is shared by every caller, so a click anywhere resets it.
        lastClickTime = now;
        return quick;
    }
}
