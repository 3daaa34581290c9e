/*
 * A single shared instance whose methods read the OS release string, ask NotificationManagerCompat
 * whether this app may post notifications, and open the app's notification settings page.
 */
package com.cyrotec.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.cyrotec.app.application.BaseYMTApp;

/** Facts about the device's system, and its settings screens. */
public final class OSUtil {
    private static final OSUtil INSTANCE = new OSUtil();

    private OSUtil() {
    }

    public static OSUtil getInstance() {
        return INSTANCE;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public boolean isNotificationEnabled() {
        // Reads through BaseYMTApp's context, not a caller's, so no Activity is needed.
        return NotificationManagerCompat.from(BaseYMTApp.getContext()).areNotificationsEnabled();
    }

    /** Opens the system's notification settings of this app. */
    public void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
