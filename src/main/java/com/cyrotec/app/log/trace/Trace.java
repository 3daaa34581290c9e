package com.cyrotec.app.log.trace;

import android.text.TextUtils;
import android.util.Log;

/** Traces of unexpected states, with their details (the last one often the class), in the device log. */
public final class Trace {
    private static final String TAG = "Trace";

    private Trace() {
    }

    /**
     * Details are joined by single spaces. With no details, the line is the event followed by a
     * space.
     */
    public static void d(String event, String... details) {
        Log.d(TAG, event + " " + TextUtils.join(" ", details));
    }

    public static void error(String event, String... details) {
        Log.e(TAG, event + " " + TextUtils.join(" ", details));
    }
}
