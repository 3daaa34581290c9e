package com.cyrotec.app.persistence;

import com.cyrotec.app.application.BaseYMTApp;

import java.io.File;

/** Folders of the app's files on external storage. */
public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    /** The sub-folder of the app's external files, made when missing; null when there is none. */
    public File getStorageDir(String subDir) {
        // Null when shared storage is not available.
        File root = BaseYMTApp.getContext().getExternalFilesDir(null);
        if (root == null) {
            return null;
        }
        File dir = new File(root, subDir);
        // isDirectory comes first because mkdirs returns false for a folder that already exists; a
        // plain file of that name gives null.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
