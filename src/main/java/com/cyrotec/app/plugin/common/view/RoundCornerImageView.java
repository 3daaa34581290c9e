/*
 * Draws the image through a rounded-rectangle clip, so the corners are cut with the cornerRadius
 * attribute (0 when absent, which leaves them square) or with the radius setCornerRadius gives.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyrotec.app.mass.user.R;

/**
 * An image with all four corners rounded by cornerRadius (attribute or code).
 */
public class RoundCornerImageView extends ImageView {
    /**
     * Reused and rebuilt on every draw, so the clip follows the view's current width and height.
     */
    private final Path clip = new Path();
    private float cornerRadius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        cornerRadius = a.getDimension(R.styleable.RoundCornerImageView_cornerRadius, 0);
        a.recycle();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // invalidate makes onDraw rebuild the clip with the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore limit the clip to this view's own drawing, so whatever draws on the
        // canvas afterwards is not cut.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
