package com.cyrotec.app.plugin.common.interfaces;

/**
 * Told of one result of an operation.
 */
public abstract class SimpleEventCallback<T> {
    /**
     * Called with the result; PluginWorkHelper's phone-book calls deliver it on the main thread.
     */
    public abstract void onCallback(T value);
}
