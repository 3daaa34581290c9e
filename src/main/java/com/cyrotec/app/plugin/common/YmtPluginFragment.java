package com.cyrotec.app.plugin.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cyrotec.app.dynamicload.pluginConnector.PluginFragment;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

/**
 * The base of the plug-in's fragments: bound to the bus on create, unbound on destroy.
 */
public class YmtPluginFragment extends PluginFragment {
    public API api = new API();
    private UnBinder unBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unBinder = RxEvents.getInstance().binding(this);
    }

    @Override
    public void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
            // Cleared so that a second onDestroy does not unbind twice.
            unBinder = null;
        }
        super.onDestroy();
    }

    public FragmentActivity getAttachActivity() {
        // Both getters return the same activity, which is null while the fragment is not attached.
        return getActivity();
    }

    public FragmentActivity getPluginActivity() {
        return getActivity();
    }

    /** Back was pressed on the screen: true when the fragment handled it. */
    public boolean notifyBack() {
        // False by default, so the screen handles back itself.
        return false;
    }
}
