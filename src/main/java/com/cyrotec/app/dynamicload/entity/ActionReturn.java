package com.cyrotec.app.dynamicload.entity;

/**
 * What a plug-in's action router answers for an action: 0 when it was handled, a negative status
 * otherwise (the router names its own).
 */
public class ActionReturn {
    /** No loaded plug-in has the package that an action was sent to. */
    public static final int STATUS_NO_PLUGIN = -1;

    /**
     * Holds 0, STATUS_NO_PLUGIN, or a router's own negative code.
     */
    public int status;
}
