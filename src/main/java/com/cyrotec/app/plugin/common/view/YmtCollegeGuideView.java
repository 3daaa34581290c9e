/*
 * Shows a single line of green text taken from the Style given to setStyle; until setStyle runs,
 * the line is empty.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A guide line that points the user at the help for a flow; its Style names the flow.
 */
public class YmtCollegeGuideView extends LinearLayout {
    public enum Style {
        STYLE_BUSINESS_AUTH("不知道如何认证？查看企业认证指南");

        /**
         * The text the line shows for that flow.
         */
        final String text;

        Style(String text) {
            this.text = text;
        }
    }

    private final TextView textView;

    public YmtCollegeGuideView(Context context) {
        this(context, null);
    }

    public YmtCollegeGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.rgb(0x00, 0x88, 0x44));
        addView(textView);
    }

    public void setStyle(Style style) {
        // A null style throws NullPointerException here.
        textView.setText(style.text);
    }
}
