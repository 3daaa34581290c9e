package com.cyrotec.app.dynamicload.entity;

import android.app.Application;

import com.cyrotec.app.plugin.common.BasePluginActionRouter;

/**
 * A loaded plug-in: its package name, its Application and the router its actions go to.
 */
public class PluginPackage {
    private final String packageName;
    private final Application application;
    private final BasePluginActionRouter actionRouter;

    /**
     * Each value is stored as given. PluginManager keys plug-ins on packageName and calls the
     * router only when it isn't null.
     */
    public PluginPackage(String packageName, Application application, BasePluginActionRouter actionRouter) {
        this.packageName = packageName;
        this.application = application;
        this.actionRouter = actionRouter;
    }

    public String getPackageName() {
        return packageName;
    }

    public Application getApplication() {
        return application;
    }

    /** The plug-in's router, or null when it has none. */
    public BasePluginActionRouter getActionRouter() {
        return actionRouter;
    }
}
