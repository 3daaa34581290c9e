package com.cyrotec.app.persistence;

import android.os.Environment;

/** Whether shared external storage can be written. */
public final class FileStorageUtil {
    private FileStorageUtil() {
    }

    public static boolean isExternalStorageAvailable() {
        // A read-only mount is not MEDIA_MOUNTED, so it reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
