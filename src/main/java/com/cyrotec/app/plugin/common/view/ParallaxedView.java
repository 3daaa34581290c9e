package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Holder of the list views whose top part stays on screen while the rest scrolls.
 */
public class ParallaxedView {

    /**
     * A list with a part (headers, padding) at its top; the rows either scroll under that part or
     * stop at its edge.
     */
    public static class StickyListHeadersListView extends ListView {

        public StickyListHeadersListView(Context context) {
            this(context, null);
        }

        public StickyListHeadersListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * true turns padding clipping off, so rows draw into the top padding and scroll under what
         * sits there; false stops them at the padding edge.
         */
        public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
            setClipToPadding(!drawingListUnderStickyHeader);
        }
    }
}
