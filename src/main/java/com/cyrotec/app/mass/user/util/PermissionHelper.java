package com.cyrotec.app.mass.user.util;

/** Permission state of the plug-in. */
public final class PermissionHelper {
    /** The plug-in's permission stage; the app sets it to 5 when it starts. */
    public static int stage;

    /**
     * Holds only static state; not meant to be instantiated.
     */
    private PermissionHelper() {
    }
}
