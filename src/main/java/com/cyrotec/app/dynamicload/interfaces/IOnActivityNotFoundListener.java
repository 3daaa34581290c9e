package com.cyrotec.app.dynamicload.interfaces;

import android.content.Intent;

/**
 * Asked for an intent whose activity can't be resolved; the intent it returns is started instead.
 */
public interface IOnActivityNotFoundListener {
    /**
     * If this returns null, PluginManager starts the original intent unchanged.
     */
    Intent onActivityNotFound(Intent intent);
}
