package com.cyrotec.app.dynamicload.pluginConnector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.dynamicload.PluginManager;

/**
 * A plug-in's activity. Intents it starts go through PluginManager, so that one whose activity
 * can't be resolved is handed to the not-found listener.
 */
public class PluginActivity extends FragmentActivity {

    /** An intent that starts the given activity of a plug-in (its package minus ".activity"). */
    public static Intent newIntent(Class<?> cls) {
        // Every ".activity" in the package name is removed, e.g. a.b.activity gives a.b.
        return newIntent(cls.getPackage().getName().replace(".activity", ""), cls);
    }

    public static Intent newIntent(String pluginPackageName, Class<?> cls) {
        return PluginManager.getInstance().getStartIntent(pluginPackageName, cls.getName());
    }

    /** The activity that shows this screen: itself. */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity also goes through this overload, so every start from here can
        // reach the not-found listener.
        super.startActivityForResult(PluginManager.getInstance().convertIntent(intent), requestCode, options);
    }
}
