package com.cyrotec.app.mass;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.cyrotec.app.application.BaseYMTApp;

import java.util.Random;

/**
 * The app: the top activity, the main-thread handler and the install's guest id.
 */
public class YMTApp extends YMTSupportApp {
    public static final AppInfo appInfo = new AppInfo();

    public static YMTApp getApp() {
        // The cast fails if the application object is not a YMTApp.
        return (YMTApp) BaseYMTApp.getApp();
    }

    public static Handler getMainHandler() {
        return getApp().getHandler();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public boolean isForeground() {
        return isAppOnForeground();
    }

    /** The identity of this install. */
    public static class AppInfo {
        /** A numeric id made once per install, that a user without an account is known by. */
        public String getGuestId() {
            SharedPreferences prefs = BaseYMTApp.getContext().getSharedPreferences("app_info", Context.MODE_PRIVATE);
            String guestId = prefs.getString("guest_id", null);
            if (guestId == null) {
                // The id is made once and then read back. 1_000_000_000 plus a value in [0,
                // 2147483647) gives 1000000000 to 3147483646. The long sum keeps it from
                // overflowing int.
                guestId = String.valueOf(1_000_000_000L + new Random().nextInt(Integer.MAX_VALUE));
                prefs.edit().putString("guest_id", guestId).apply();
            }
            return guestId;
        }
    }
}
