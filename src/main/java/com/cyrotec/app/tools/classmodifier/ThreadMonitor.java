package com.cyrotec.app.tools.classmodifier;

import android.util.Log;

/**
 * Notes, at verbose level, which thread runs a callback or task body ({@code kind}: "rx",
 * "AsyncTask", ...) and where it is.
 */
public final class ThreadMonitor {
    private static final String TAG = "ThreadMonitor";

    private ThreadMonitor() {
    }

    public static void preRunAction(String location, String kind) {
        // Verbose is off for a tag unless it is enabled on the device, so this check skips
        // building the message.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, kind + " " + location + " on " + Thread.currentThread().getName());
        }
    }
}
