package com.cyrotec.app.mass.fragment;

import android.view.View;

import com.cyrotec.app.dynamicload.pluginConnector.PluginFragment;

/**
 * A fragment that shows one picture or video over the screen; a tap on it, or back, closes it.
 */
public class ZoomViewFragment extends PluginFragment {

    /** A tap on the view closes the viewer. */
    protected void setupTouchListener(View view) {
        view.setOnClickListener(v -> releaseResources());
    }

    public void handleBackPressed() {
        releaseResources();
    }

    /** Closes the viewer and the screen that shows it. */
    public void releaseResources() {
        // getActivity() is null once the fragment is detached, so a late tap or back does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
