/*
 * Makes a linear layout manager's smooth scrolls run at a per-pixel pace held in scrollSpeed.
 * smoothScrollToPosition builds a fresh scroller on each call. That scroller takes its direction
 * from this manager and its pace from scrollSpeed divided by screen density, so setFastSpeed or
 * setNormalSpeed must be called before the scroll they should affect.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Starts at 0.03 without the density factor the setters apply, so at density 3 the first
     * scroll costs 0.01 ms per pixel.
     */
    float scrollSpeed = 0.03f;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {


        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // This controls the direction of smooth scrolling
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            // This returns the milliseconds it takes to scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, so a larger value is slower; after either setter the
                // density cancels out, giving 0.1 or 0.03 ms per pixel on any screen.
                return scrollSpeed / displayMetrics.density;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public void setFastSpeed() {
        scrollSpeed = 0.1f * context.getResources().getDisplayMetrics().density;
    }

    public void setNormalSpeed() {
        scrollSpeed = 0.03f * context.getResources().getDisplayMetrics().density;
    }
}
