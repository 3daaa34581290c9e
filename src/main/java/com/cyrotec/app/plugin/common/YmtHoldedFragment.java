package com.cyrotec.app.plugin.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment of a tab pager: its layout (getLayoutId) is inflated and handed to initViews; the
 * pager shows getTabTitle.
 */
public abstract class YmtHoldedFragment extends YmtPluginFragment {

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract String getTabTitle();

    /** The plug-in whose resources the layout comes from. */
    public abstract String getModulePackage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container: the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // initViews runs before the view is attached to the screen.
        initViews(view);
        return view;
    }
}
