package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A list inside a scrolling parent: it is as tall as all its rows, so it never scrolls itself.
 */
public class ExpandableHeightListView extends ListView {

    public ExpandableHeightListView(Context context) {
        this(context, null);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes the list measure every row at full height. The top two
        // bits of a MeasureSpec hold the mode, so the size is shifted right by 2 to fit the
        // remaining 30 bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
