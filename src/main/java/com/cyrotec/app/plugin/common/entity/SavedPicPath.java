package com.cyrotec.app.plugin.common.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pictures uploaded in this run: each local path with the key the server gave it.
 */
public class SavedPicPath {

    private static final SavedPicPath INSTANCE = new SavedPicPath();
    /**
     * Synchronized methods guard the map, which keeps insertion order. Saving a path again
     * replaces its key.
     */
    private final Map<String, String> uploaded = new LinkedHashMap<>();

    public static SavedPicPath getInstance() {
        return INSTANCE;
    }

    public synchronized void saveUploadPic(String path, String key) {
        uploaded.put(path, key);
    }

    /** The key saved for a path, or the path itself when none is. */
    public synchronized String getUploadPic(String path) {
        String key = uploaded.get(path);
        // Callers cannot tell a stored key from an unsaved path returned as is.
        return key != null ? key : path;
    }

    public synchronized void removeList() {
        uploaded.clear();
    }
}
