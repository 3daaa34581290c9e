package com.cyrotec.app.log.uplog;

import android.util.Log;

/**
 * Collects log entries meant for upload. There is no log server here: entries stay on the device,
 * in the device log.
 */
public final class UpLogManager {
    private static final UpLogManager INSTANCE = new UpLogManager();

    private UpLogManager() {
    }

    public static UpLogManager getInstance() {
        return INSTANCE;
    }

    public void log(LogEntity entity) {
        // Logged at warning level under tag UpLog. Nothing is queued, so entries last only as long
        // as the device log keeps them.
        Log.w("UpLog", entity.toString());
    }
}
