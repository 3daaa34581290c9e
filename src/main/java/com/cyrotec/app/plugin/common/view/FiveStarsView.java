/*
 * Keeps a score from 0 to 5 and draws five round star views, lighting the first score of them.
 * Each star's tap handler is live only while selectable is true. It updates the score and then
 * fires the outer view's own click, so listeners on FiveStarsView read the new score through
 * getScore.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a score from 0 to 5. When selectable, tapping the n-th star sets
 * the score to n and then runs the view's click listener, which reads the score.
 */
public class FiveStarsView extends LinearLayout {
    private static final int STARS = 5;
    private static final int ON_COLOR = Color.rgb(0xFF, 0xA7, 0x26);
    private static final int OFF_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);

    private int score;
    private boolean selectable;

    public FiveStarsView(Context context) {
        this(context, null);
    }

    public FiveStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            // Copied into a final local so each lambda holds its own value, 1 to 5.
            final int value = i + 1;
            ImageView star = new ImageView(context);
            star.setLayoutParams(new LayoutParams(size, size));
            star.setOnClickListener(v -> {
                if (selectable) {
                    setScroe(value);
                    // Here performClick refers to FiveStarsView, not to the star that was tapped.
                    performClick();
                }
            });
            addView(star);
        }
        // Runs after all five stars have been added, because setScroe reaches them through
        // getChildAt.
        setScroe(0);
    }

    public int getScore() {
        return score;
    }

    /** Clamps to 0..5 and shows that many stars lit. */
    public void setScroe(int score) {
        // For example, 7 becomes 5 and -2 becomes 0. A score of 3 lights stars 0 to 2 and greys
        // out stars 3 and 4.
        this.score = Math.max(0, Math.min(STARS, score));
        for (int i = 0; i < STARS; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < this.score ? ON_COLOR : OFF_COLOR);
            ((ImageView) getChildAt(i)).setImageDrawable(shape);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setStarSize(int size) {
        for (int i = 0; i < STARS; i++) {
            // The cast holds because each star was given LinearLayout.LayoutParams in the
            // constructor. The size is in pixels, not dp.
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.width = size;
            params.height = size;
            getChildAt(i).setLayoutParams(params);
        }
    }

    /** The gap between two stars. */
    public void setStarPadding(int padding) {
        // Starts at the second star, so the padding goes only between stars and none before the
        // first.
        for (int i = 1; i < STARS; i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.leftMargin = padding;
            getChildAt(i).setLayoutParams(params);
        }
    }
}
