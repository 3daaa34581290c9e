package com.cyrotec.app.sdk.chat.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of a pager; the dot of the page shown is dark, the others light.
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#666666");
    private static final int NORMAL_COLOR = Color.parseColor("#D8D8D8");

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows one dot per page, the first selected. */
    public void setUpIndicator(int count) {
        // Rebuilding clears old dots first. A count of 0 leaves the row empty.
        removeAllViews();
        // Dots are 6dp with half a dot of margin on each side, so the gap between dots is one dot.
        // For example, at density 3 the dots are 18px, the margins 9px and the gap 18px.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        setSelected(0);
    }

    /** Marks the dot of the page at position. */
    public void setSelected(int position) {
        // Each dot gets a new drawable on every call. A position outside the dots leaves all of
        // them light.
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            getChildAt(i).setBackground(dot);
        }
    }
}
