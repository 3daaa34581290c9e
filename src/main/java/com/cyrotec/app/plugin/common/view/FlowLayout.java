/*
 * Positions are worked out in onMeasure: each visible child's x and y are stored in its
 * LayoutParams, and onLayout only adds the padding to them. GONE children take no space and get no
 * position. The measured size covers the widest line and the sum of the line heights, with the
 * vertical spacing of the last line included at the bottom.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyrotec.app.mass.user.R;

/**
 * Lays its children out left to right, starting a new line when the next one does not fit (or
 * asks for one with layout_newLine). The gap after a child and below its line is the child's
 * layout_horizontalSpacing / layout_verticalSpacing, else the layout's horizontalSpacing /
 * verticalSpacing.
 */
public class FlowLayout extends ViewGroup {
    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Under an UNSPECIFIED width there is no limit to wrap against, so only layout_newLine
        // starts a new line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // The x > 0 test keeps the first child of a line in place, even when it is wider than
            // maxWidth or asks for a new line. For example, with maxWidth 300, children 100 wide
            // and a spacing of 10, children start at 0 and 110. The third would end at 320, so it
            // wraps.
            if (x > 0 && (params.newLine || bounded && x + child.getMeasuredWidth() > maxWidth)) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            params.x = x;
            params.y = height;
            // Measured from the child's right edge, so the spacing after the last child of a line
            // does not widen the layout. In the example above the first line is 210 wide.
            width = Math.max(width, x + child.getMeasuredWidth());
            x += child.getMeasuredWidth() + spacing(params.horizontalSpacing, horizontalSpacing);
            // The vertical spacing counts inside the line height, so the tallest child plus its
            // spacing sets the distance to the next line.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + spacing(params.verticalSpacing, verticalSpacing));
        }
        // Adds the last line, which the loop never closes.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /**
     * Any negative value (-1 is the unset default) falls back to the layout-wide value, so a
     * child's own 0 really removes the gap.
     */
    private static int spacing(int own, int layout) {
        return own >= 0 ? own : layout;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // Depends on the x and y from the latest onMeasure, which normally runs before each
            // layout pass.
            int left = getPaddingLeft() + params.x;
            int top = getPaddingTop() + params.y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Parameters of any other type are converted through generateLayoutParams, so the casts in
        // onMeasure and onLayout hold.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Copies only the width and height, so the spacing falls back to the layout's values and
        // newLine is false.
        return new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        int x;
        int y;
        /**
         * -1 means "not set"; see spacing.
         */
        private int horizontalSpacing = -1;
        private int verticalSpacing = -1;
        private boolean newLine;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, -1);
            newLine = a.getBoolean(R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        public void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }
    }
}
