package com.cyrotec.app.tools.classmodifier;

import android.util.Log;
import android.view.View;

/**
 * Local record of caught exceptions and of view clicks, with the class where they happened, in the
 * device log.
 */
public final class LocalLog {
    private static final String TAG = "LocalLog";

    private LocalLog() {
    }

    public static void log(Throwable throwable) {
        log(throwable, null);
    }

    public static void log(Throwable throwable, String location) {
        // A null location prints as "at null".
        Log.w(TAG, "caught at " + location, throwable);
    }

    public static void log(View view) {
        log(view, null);
    }

    public static void log(View view, String location) {
        // A view without an id prints View.NO_ID's number.
        String name = view == null ? "null" : String.valueOf(view.getId());
        if (view != null && view.getId() != View.NO_ID) {
            try {
                // Ids made at run time have no resource name and throw here.
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id without a resource name keeps its number
            }
        }
        Log.d(TAG, "click " + name + " at " + location);
    }
}
