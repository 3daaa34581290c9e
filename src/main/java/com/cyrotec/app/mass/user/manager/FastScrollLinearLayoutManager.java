/*
 * Layout manager whose smooth scroll to a position is far faster than the default. It caps the
 * timed distance, so long jumps through the list finish quickly.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决快速滑动不卡顿
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {


    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return FastScrollLinearLayoutManager.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this gives 2/480, about 0.0042 ms per pixel.
                return  2f / (float) displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Distances over 3000 px are timed as 3000 px: at 480 dpi a 9000 px scroll gets
                // ceil(3000 × 2/480) = 13 ms. Values at or below 3000 pass through unchanged.
                int time = dx > 3000 ? 3000 : dx;
                return super.calculateTimeForScrolling(time);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
