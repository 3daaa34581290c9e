/*
 * Checks whether the app holds all of a set of runtime permissions against the application
 * context; PermissionPluglnUtil.request uses it to answer granted without asking.
 */
package com.cyrotec.app.permission.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.cyrotec.app.application.BaseYMTApp;

/**
 * Whether the app holds runtime permissions.
 */
public class YMTPermissionHelper {
    private static final YMTPermissionHelper instance = new YMTPermissionHelper();

    public static YMTPermissionHelper getInstance() {
        return instance;
    }

    /**
     * Returns false at the first permission not granted, so an empty array returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseYMTApp.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
