package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A round avatar that, when it has no picture, shows the first character of a name on a
 * coloured circle (the colour follows the name).
 */
public class FirstNameImageView extends CircleImageView {
    /**
     * Picked by the name's hash, so a given name always gets the same colour.
     */
    private static final int[] COLORS = {Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0x21, 0x96, 0xF3),
            Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0x9C, 0x27, 0xB0), Color.rgb(0xF4, 0x43, 0x36)};
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String firstName;

    public FirstNameImageView(Context context) {
        this(context, null);
    }

    public FirstNameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Drops the picture and shows the name's first character instead (nothing for no name). */
    public void setFirstName(String name) {
        // Trimmed first, so a name of only spaces becomes "" and draws like no name.
        firstName = TextUtils.isEmpty(name) ? null : name.trim().substring(0, Math.min(1, name.trim().length()));
        // Clears the picture, because any drawable wins over the letter in onDraw.
        setImageDrawable(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A picture, or no name: the parent draws the circle-clipped image.
        if (getDrawable() != null || TextUtils.isEmpty(firstName)) {
            super.onDraw(canvas);
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // For example, a hash of 7 gives 7 % 5 = 2, the third colour.
        circlePaint.setColor(COLORS[Math.abs(firstName.hashCode()) % COLORS.length]);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The text is half as tall as the view's shorter side.
        textPaint.setTextSize(radius);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline until the glyph's middle sits on the view's centre.
        canvas.drawText(firstName, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
