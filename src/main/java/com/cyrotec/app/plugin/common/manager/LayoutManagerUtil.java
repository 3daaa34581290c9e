package com.cyrotec.app.plugin.common.manager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout changes of views made in code.
 */
public class LayoutManagerUtil {
    private static final LayoutManagerUtil singleton = new LayoutManagerUtil();

    public static LayoutManagerUtil getSingleton() {
        return singleton;
    }

    /** Sets the view's top margin in pixels. */
    public void setMarginTop(View view, int top) {
        // Views without margin layout params, or with none yet, are left as they are.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = top;
            // Set again so the view lays out anew with the margin.
            view.setLayoutParams(params);
        }
    }
}
