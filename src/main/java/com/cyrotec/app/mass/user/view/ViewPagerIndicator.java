/*
 * Draws a row of page dots for a pager, centered horizontally. One dot uses the selected drawable
 * and the rest the normal one. Dot size and gap come from XML attributes or pixel defaults, and
 * setUpIndicator must run before setSelected has any dots to change.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrotec.app.mass.user.R;

public class ViewPagerIndicator extends LinearLayout {

    /**
     * Pixel defaults, kept when no attrs are given or an attribute is absent in XML.
     */
    private float dotSize = 12f;
    private float dotMargin = 28f;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
            // The dot size is the indicator's width and the dot margin its gap.
            dotSize = ta.getDimensionPixelSize(R.styleable.ViewPagerIndicator_indicator_width, (int) dotSize);
            dotMargin = ta.getDimensionPixelSize(R.styleable.ViewPagerIndicator_indicator_gap, (int) dotMargin);
            ta.recycle();
        }

    }

    /**
     * Appends nums dots to any children already present. The first appended dot starts selected,
     * and a count of zero or less adds nothing.
     */
    public void setUpIndicator(int nums) {

        for (int k = 0; k < nums; k++) {
            if (k == 0)
                addView(createDot(dotSize, dotMargin, true));
            else
                addView(createDot(dotSize, dotMargin, false));
        }
    }

    /**
     * Overloads View.setSelected(boolean) by taking an index. The guard lets index equal to the
     * child count through, as well as negative values. In both cases no dot matches, so with 3
     * dots, setSelected(3) turns every dot normal.
     */
    public void setSelected(int index) {
        if (index > getChildCount())
            return;

        for (int k = 0; k < getChildCount(); k++) {
            View dot = getChildAt(k);
            if (k == index)
                dot.setBackgroundResource(R.drawable.viewpager_indicator_selected);
            else
                dot.setBackgroundResource(R.drawable.viewpager_indicator_normal);
        }

    }

    private View createDot(float dotSize, float dotMargin, boolean isSelected) {

        Context context = getContext();

        if (context == null)
            return null;

        View dot = new View(context);
        dot.setLayoutParams(createLayoutParams(dotSize, dotMargin));

        if (isSelected) {
            dot.setBackgroundResource(R.drawable.viewpager_indicator_selected);
        } else {
            dot.setBackgroundResource(R.drawable.viewpager_indicator_normal);
        }

        return dot;
    }

    private LayoutParams createLayoutParams(float dotSize, float dotMargin) {
        // Each dot is a dotSize square with dotMargin on its left, including the first. With the
        // defaults, 3 dots need 3×12 + 3×28 = 120 px.
        LayoutParams params = new LayoutParams((int) dotSize, (int) dotSize);
        params.leftMargin = (int) dotMargin;
        return params;
    }
}
