package com.cyrotec.app.plugin.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * The colour of the status bar's icons and text.
 */
public class StatusbarColorUtils {

    /** Dark icons and text on a light status bar when dark is true, light ones otherwise. */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        // The light status bar flag exists from Android 6.0 (M) on. Older versions and a null
        // screen are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light status bar bit changes. The other system UI flags are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
