/*
 * A horizontal bar on a pale background with a message that takes the free width and an action
 * link at the right. setInfo replaces the message, the action text and the listener together.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip bar at the top of a page: a message and, when it has a text, an action button.
 */
public class HeaderTipView extends LinearLayout {
    private final TextView tipView;
    private final TextView actionView;

    public HeaderTipView(Context context) {
        this(context, null);
    }

    public HeaderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.rgb(0xFF, 0xF7, 0xE0));
        tipView = new TextView(context);
        tipView.setTextColor(Color.rgb(0x66, 0x4D, 0x00));
        actionView = new TextView(context);
        actionView.setTextColor(Color.rgb(0x00, 0x88, 0x44));
        // Width 0 with weight 1 lets the message fill the space the action does not use, so a long
        // tip does not push the action off the bar.
        addView(tipView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actionView);
    }

    public void setInfo(String tip, String actionText, View.OnClickListener actionListener) {
        tipView.setText(tip);
        actionView.setText(actionText);
        // The action is hidden when its text is null or empty. The listener is replaced in every
        // case, and a null listener removes the old one.
        actionView.setVisibility(TextUtils.isEmpty(actionText) ? GONE : VISIBLE);
        actionView.setOnClickListener(actionListener);
    }
}
