package com.cyrotec.app.dynamicload;

import android.content.Intent;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.dynamicload.interfaces.IOnActivityNotFoundListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded plug-ins by package name, and how intents reach their activities: a plug-in's
 * activities run in the app's own package.
 */
public class PluginManager {
    private static final PluginManager instance = new PluginManager();
    /**
     * A ConcurrentHashMap, so plug-ins can be attached and looked up from different threads.
     */
    private final Map<String, PluginPackage> plugins = new ConcurrentHashMap<>();
    private IOnActivityNotFoundListener onActivityNotFoundListener;

    public static PluginManager getInstance() {
        return instance;
    }

    /** Registers a loaded plug-in and tells its router it is attached. */
    public void attachPlugin(PluginPackage pluginPackage) {
        // A plug-in of the same package name is replaced, and the router is told in either case.
        plugins.put(pluginPackage.getPackageName(), pluginPackage);
        if (pluginPackage.getActionRouter() != null) {
            pluginPackage.getActionRouter().onPluginAttached(pluginPackage);
        }
    }

    /** The loaded plug-in of that package, or null when it isn't loaded. */
    public PluginPackage getPlugin(String packageName) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return packageName == null ? null : plugins.get(packageName);
    }

    public void setOnActivityNotFoundListener(IOnActivityNotFoundListener listener) {
        this.onActivityNotFoundListener = listener;
    }

    /** An intent that starts the named activity of a plug-in. */
    public Intent getStartIntent(String pluginPackageName, String className) {
        // The component's package is the app's own, so className must be fully qualified.
        return new Intent().setClassName(BaseYMTApp.getContext().getPackageName(), className);
    }

    /**
     * The intent to start for the given one: when its activity can't be resolved, the
     * listener's answer (if it gives one).
     */
    public Intent convertIntent(Intent intent) {
        // Implicit intents and intents that resolve pass unchanged. The PackageManager is asked
        // last, only when a listener is set.
        if (intent == null || intent.getComponent() == null || onActivityNotFoundListener == null
                || BaseYMTApp.getContext().getPackageManager().resolveActivity(intent, 0) != null) {
            return intent;
        }
        Intent converted = onActivityNotFoundListener.onActivityNotFound(intent);
        // A null answer from the listener falls back to the original intent.
        return converted != null ? converted : intent;
    }

    public Intent wrapIntent(Intent intent) {
        return convertIntent(intent);
    }
}
