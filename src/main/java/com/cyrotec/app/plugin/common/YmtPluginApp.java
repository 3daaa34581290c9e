package com.cyrotec.app.plugin.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.dynamicload.entity.PluginPackage;
import com.cyrotec.app.dynamicload.pluginConnector.PluginApp;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.plugin.common.manager.ImageLoadManager;
import com.cyrotec.app.plugin.common.manager.PopupViewManager;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

/**
 * The plug-in's Application base. On create it binds itself to the bus (its $$EventBinder
 * handlers), sets up the image loader, and registers the plug-in with PluginManager together
 * with its action router, the class PluginActionRouter in the plug-in's package.
 */
public class YmtPluginApp extends PluginApp {
    private static final String TAG = "YmtPluginApp";
    private UnBinder unBinder;

    public static YmtPluginApp getInstance() {
        // Throws ClassCastException when the registered instance is not a YmtPluginApp.
        return (YmtPluginApp) PluginApp.getInstance();
    }

    public static void setInstance(YmtPluginApp app) {
        setPluginInstance(app);
    }

    public static Context getAppContext() {
        return getInstance();
    }

    public static Handler getHanler() {
        return getInstance().getHandler();
    }

    public static YmtPluginPrefrences getPluginPrefrs() {
        return YmtPluginPrefrences.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An instance set earlier is kept.
        if (getInstance() == null) {
            setInstance(this);
        }
        unBinder = RxEvents.getInstance().binding(this);
        ImageLoadManager.getImageLoader(this);
        // The router is null when the plug-in has none.
        PluginManager.getInstance().attachPlugin(new PluginPackage(getPluginPackageName(), this, createActionRouter()));
    }

    @Override
    public void onTerminate() {
        // Set in onCreate, so not null here.
        unBinder.unbind();
        super.onTerminate();
    }

    private BasePluginActionRouter createActionRouter() {
        try {
            // The router needs a no-argument constructor and must extend BasePluginActionRouter;
            // an Application in package a.b loads a.b.PluginActionRouter.
            return (BasePluginActionRouter) Class.forName(getPluginPackageName() + ".PluginActionRouter").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.i(TAG, "no action router in " + getPluginPackageName());
            return null;
        }
    }

    /** The plug-in's package: that of its Application class. */
    public String getPluginPackageName() {
        // getClass gives the subclass, so this is the plug-in's own package.
        return getClass().getPackage().getName();
    }

    /** The key the plug-in's encrypted data is read with: the signed-in user's session key. */
    public String getSecretKey() {
        return UserInfoManager.getInstance().getSessionKey();
    }

    public LayoutInflater getLayouInflater() {
        return LayoutInflater.from(this);
    }

    /** The plug-in's popups and confirm dialogs. */
    public PopupViewManager getPopUpViewManager() {
        return PopupViewManager.getInstance();
    }
}
