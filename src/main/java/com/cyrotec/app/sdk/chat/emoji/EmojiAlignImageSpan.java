/*
 * Centres an emoji image on a text line: getSize sizes the line from the image's bounds, and draw
 * shifts the image so its middle meets the middle of the text glyphs.
 */
package com.cyrotec.app.sdk.chat.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 自适应大小的span类，支持给定大小的drawable，根据行高自适应大小显示表情
 */
public class EmojiAlignImageSpan extends ImageSpan {

    public EmojiAlignImageSpan(Drawable b) {
        super(b);
    }

    public EmojiAlignImageSpan(Bitmap b) {
        super(b);
    }

    public EmojiAlignImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The first term is the midpoint between ascent and descent around baseline y, and
        // subtracting half of bounds.bottom centres the image on it. With y = 100, ascent = -40,
        // descent = 10 and bottom = 48: (110 + 60) / 2 - 24 = 61.
        int transY = ((y + fm.descent + y + fm.ascent) / 2
                - b.getBounds().bottom / 2);

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {

        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            // The metrics are rewritten only when the caller passes an object to fill; the width
            // is returned either way.
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // These values make the line span exactly the image height, with a quarter of the
                // font height below the baseline. For an image 48 high and a font 60 high: top =
                // 24 - 15 = 9 and bottom = 24 + 15 = 39, so ascent is -39 and descent is 9.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fontMetricsInt.ascent = -bottom;
                fontMetricsInt.top = -bottom;
                fontMetricsInt.bottom = top;
                fontMetricsInt.descent = top;
            }

            return rect.right;
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/emoji/EmojiAlignImageSpan");
            // If anything fails, the span still reports a fixed width of 20.
            return 20;
        }
    }

}
