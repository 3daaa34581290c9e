/*
 * An empty LinearLayout subclass that adds no behaviour; both constructors only pass their
 * arguments up to LinearLayout.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ListVideoPlayerView extends LinearLayout {
    public ListVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ListVideoPlayerView(Context context) {
        super(context);
    }
}
