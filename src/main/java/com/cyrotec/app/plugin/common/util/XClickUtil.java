package com.cyrotec.app.plugin.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards click handlers against double taps: a second click by the same listener on the same view
 * within MIN_CLICK_DELAY_TIME of the one before counts as a double click.
 */
public class XClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * One time and key are shared by the whole app. A click with another key resets them, so only
     * back-to-back clicks with the same key are caught.
     */
    private static long lastClickTime;
    private static long lastClickKey;

    /** True when the listener (by its hash code) was clicked on the view less than MIN_CLICK_DELAY_TIME ago. */
    public static boolean isFastDoubleClick(int listenerHash, View view) {
        // The listener hash fills the high 32 bits and the view's identity hash the low 32. The
        // mask stops a negative identity hash from spreading into the high half.
        return isFastDoubleClick(((long) listenerHash << 32) | (System.identityHashCode(view) & 0xffffffffL));
    }

    /** The same, for any click. */
    public static boolean isFastDoubleClick() {
        // Key 0 is shared by every call without a listener and view.
        return isFastDoubleClick(0L);
    }

    private static synchronized boolean isFastDoubleClick(long key) {
        long now = SystemClock.elapsedRealtime();
        // Clicks under 500 ms apart with the same key count as a double click.
        boolean fast = key == lastClickKey && lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickKey = key;
        lastClickTime = now;
        return fast;
    }
}
