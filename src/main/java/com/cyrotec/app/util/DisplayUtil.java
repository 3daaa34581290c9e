package com.cyrotec.app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen size and dp conversion, from the display's metrics. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    private static DisplayMetrics metrics() {
        // The system resources' metrics describe the whole display, not one window.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Example: 16 dp at density 2.75 rounds to 44 px.
        return Math.round(dp * metrics().density);
    }

    /** Taller than 16:9, such as 18:9 and longer screens. */
    public static boolean isLongScreen() {
        DisplayMetrics m = metrics();
        // Independent of orientation. Example: 1080x2160 gives 2160 > 1944, so true; 1080x1920
        // gives 1920 < 1944, so false. 16:9 is about 1.78, under 1.8.
        return Math.max(m.widthPixels, m.heightPixels) > 1.8f * Math.min(m.widthPixels, m.heightPixels);
    }
}
