/*
 * Clips the image's drawing to a circle centred in the view, with the shorter side as its
 * diameter. A ring of the border width is then stroked over it.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyrotec.app.mass.user.R;

/**
 * An image clipped to a circle, with an optional border (border_color, border_width; with
 * border_overlay the border is drawn over the image instead of around it).
 */
public class CircleImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int borderWidth;
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The three attributes are read once here; a zero border width draws no ring.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.WHITE));
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false);
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Without overlay, the clip shrinks by borderWidth so the ring sits beside the image. A
        // 100x80 view with width 4 clips at 36 and strokes at 38, so the ring covers 36 to 40.
        float inner = borderOverlay ? radius : radius - borderWidth;
        clip.reset();
        // Math.max keeps the radius from going negative when the border is wider than the radius.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.max(0, inner), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring before the ring is drawn keeps the clip from cutting it off.
        canvas.restore();
        if (borderWidth > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderWidth / 2f, borderPaint);
        }
    }
}
