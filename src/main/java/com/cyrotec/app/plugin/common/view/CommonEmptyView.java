/*
 * Stacks an image, a title, a description and a button vertically and starts with all four GONE.
 * Each setter fills one part, makes it visible and returns the view so calls can be chained. The
 * Builder creates the view and applies only the parts it was given, which leaves the button
 * hidden. setStyle redraws the button's background and text colour at any time.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What a list shows when it is empty: an image, a title, a description and a button, each hidden
 * while unset. EMPTY_IMAGE_DEFAULT shows the plain default picture; style 2 fills the button,
 * any other style outlines it.
 */
public class CommonEmptyView extends LinearLayout {
    public static final int EMPTY_IMAGE_DEFAULT = 0;

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descView;
    private final Button button;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        descView = new TextView(context);
        descView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        button = new Button(context);
        addView(imageView);
        addView(titleView);
        addView(descView);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        descView.setVisibility(GONE);
        button.setVisibility(GONE);
        // The default style is the outlined one: a green 1dp border with green text.
        setStyle(1);
    }

    public CommonEmptyView setImage(int resId) {
        if (resId == EMPTY_IMAGE_DEFAULT) {
            // For example, at a density of 2.0 the placeholder circle is 192 by 192 pixels.
            int size = (int) (96 * getResources().getDisplayMetrics().density);
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setShape(GradientDrawable.OVAL);
            placeholder.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
            placeholder.setSize(size, size);
            imageView.setImageDrawable(placeholder);
        } else {
            imageView.setImageResource(resId);
        }
        // Shows the image for any resId, including the default, because the setter has no way to
        // hide it again.
        imageView.setVisibility(VISIBLE);
        return this;
    }

    public CommonEmptyView setTitle(String title) {
        return show(titleView, title);
    }

    public CommonEmptyView setDesc(String desc) {
        return show(descView, desc);
    }

    public CommonEmptyView setButton(String text) {
        return show(button, text);
    }

    public CommonEmptyView setStyle(int style) {
        int green = Color.rgb(0x00, 0x99, 0x55);
        GradientDrawable shape = new GradientDrawable();
        // Corners are 4dp. Style 2 gets a solid green fill and white text, and every other value
        // gets a border that is density pixels wide, cut down to an int: 1 pixel at 1.5.
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        if (style == 2) {
            shape.setColor(green);
            button.setTextColor(Color.WHITE);
        } else {
            shape.setStroke((int) getResources().getDisplayMetrics().density, green);
            button.setTextColor(green);
        }
        button.setBackground(shape);
        return this;
    }

    public CommonEmptyView setOnButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
        return this;
    }

    /**
     * Button extends TextView, so the title, the description and the button all go through this
     * path. A null or empty text sets the view to GONE, and any other text makes it VISIBLE.
     */
    private CommonEmptyView show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    /**
     * Holds the image as an Integer so that "no image set" (null) differs from resource 0, which
     * would give the default placeholder.
     */
    public static class Builder {
        private final Context context;
        private Integer image;
        private String title;
        private String desc;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder image(int resId) {
            this.image = resId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public CommonEmptyView build() {
            CommonEmptyView view = new CommonEmptyView(context);
            // Without an image call the image stays GONE.
            if (image != null) {
                view.setImage(image);
            }
            // Unset title and description pass null, which keeps those views hidden.
            view.setTitle(title);
            view.setDesc(desc);
            return view;
        }
    }
}
