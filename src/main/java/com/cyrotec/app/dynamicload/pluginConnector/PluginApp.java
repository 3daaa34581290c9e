package com.cyrotec.app.dynamicload.pluginConnector;

import com.cyrotec.app.mass.YMTApp;

/**
 * A plug-in's Application. The plug-in runs in the app's process, so its Application is the app's.
 */
public class PluginApp extends YMTApp {
    /**
     * Null until a subclass calls setPluginInstance. getInstance returns it as is.
     */
    private static PluginApp instance;

    public static PluginApp getInstance() {
        return instance;
    }

    protected static void setPluginInstance(PluginApp app) {
        instance = app;
    }
}
