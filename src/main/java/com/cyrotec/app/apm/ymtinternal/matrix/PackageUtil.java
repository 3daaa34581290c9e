package com.cyrotec.app.apm.ymtinternal.matrix;

import android.content.pm.ApplicationInfo;

import com.cyrotec.app.application.BaseYMTApp;

/** Facts about the installed package. */
public final class PackageUtil {
    private PackageUtil() {
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        // Works only once BaseYMTApp.attachBaseContext has run; before that getContext() returns
        // null.
        return (BaseYMTApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
