package com.cyrotec.app.plugin.common;

import android.content.Intent;

import com.cyrotec.app.dynamicload.entity.ActionReturn;
import com.cyrotec.app.dynamicload.entity.PluginPackage;

import java.util.Map;

/**
 * A plug-in's action router: the app sends it actions by name with parameters, or as intents.
 */
public abstract class BasePluginActionRouter {
    private PluginPackage pluginPackage;

    public abstract ActionReturn handleAction(String actionName, Map<String, String> param);

    public abstract ActionReturn handleIntent(Intent intent);

    /** Called when the plug-in is loaded. */
    public void onPluginAttached(PluginPackage pluginPackage) {
        this.pluginPackage = pluginPackage;
    }

    /**
     * Null until onPluginAttached has run.
     */
    public PluginPackage getPluginPackage() {
        return pluginPackage;
    }
}
