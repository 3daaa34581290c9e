/*
 * Clips the drawing of a plain ImageView to a rounded rectangle that covers the whole view. The
 * radii default to 0, which gives square corners until setRoundCircle is called.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with rounded corners, their x and y radii set in code for the corners a Type names.
 */
public class CommonRoundImageView extends ImageView {
    public enum Type {
        TYPE_ALL
    }

    private final Path clip = new Path();
    private float radiusX;
    private float radiusY;

    public CommonRoundImageView(Context context) {
        this(context, null);
    }

    public CommonRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCircle(float radiusX, float radiusY, Type type) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        // Redraws so the new radii take effect at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused between draws, so it has to be reset; otherwise each frame would add
        // one more rectangle to it.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radiusX, radiusY, Path.Direction.CW);
        // The save and restore pair keeps the clip within this view's own drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
