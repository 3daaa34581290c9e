package com.cyrotec.app.log.codelog;

import android.util.Log;

/** Error reports of the code paths, written to the device log. */
public final class CodeLog {
    private CodeLog() {
    }

    /**
     * One line under tag CodeLog, such as "upload: timeout at Foo.bar".
     */
    public static void logError(String event, String message, String location) {
        Log.e("CodeLog", event + ": " + message + " at " + location);
    }
}
