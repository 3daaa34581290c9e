package com.cyrotec.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyrotec.app.mass.manager.UserInfoManager;

import java.io.File;

/**
 * The application base: the one Application object of the process, which follows the activity
 * on screen and whether the app is in the foreground.
 */
public class BaseYMTApp extends Application {
    /**
     * Set in attachBaseContext. getApp and getContext return null before the Application is
     * attached.
     */
    private static BaseYMTApp app;
    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UserInfo userInfo = new UserInfo();
    private Activity currentActivity;
    private String currentPageName = "";
    private String lastPageName = "";
    /**
     * Counts activities started and not yet stopped. Above zero means some activity of the app is
     * visible.
     */
    private int startedActivities;

    public static BaseYMTApp getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here rather than in onCreate, so the static accessors already work in the first
        // callbacks after attach.
        app = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /** The activity last created or resumed and not yet destroyed, or null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    /** The page that was on screen before the current one. */
    public String getLastPageName() {
        return lastPageName;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The app's directory on external storage, or its internal files directory without one. */
    public String getSdPath() {
        File dir = getExternalFilesDir(null);
        return (dir != null ? dir : getFilesDir()).getAbsolutePath();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isAppOnForeground() {
        return startedActivities > 0;
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The signed-in user's ids and session key, as text, from UserInfoManager. */
    public static class UserInfo {
        public String getCustomerId() {
            return String.valueOf(UserInfoManager.getInstance().getCustomerId());
        }

        public String getUserId() {
            return getCustomerId();
        }

        public String getSubAccountId() {
            return UserInfoManager.getInstance().getSubAccountId();
        }

        public String getAccountId() {
            return getSubAccountId();
        }

        public byte[] getSessionKey() {
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            return UserInfoManager.getInstance().getSessionKey().getBytes();
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // a new screen comes to the front: its onCreate and fragments already see it as current
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            String pageName = activity.getClass().getSimpleName();
            // Resuming the same page again, e.g. after a dialog, keeps lastPageName. Going A, B,
            // then back to A leaves current A and last B.
            if (!pageName.equals(currentPageName)) {
                lastPageName = currentPageName;
                currentPageName = pageName;
            }
            // Also set on resume, so going back to an older activity makes it current again.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the current activity is cleared, so finishing a background activity leaves the
            // front one in place.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
