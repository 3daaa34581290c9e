/*
 * Puts a given content view into a dialog that fills the screen's width, wraps its height and sits
 * at the top, centre or bottom of the screen. A tap outside the dialog closes it.
 */
package com.cyrotec.app.plugin.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows a content view across the screen's width, at its bottom, centre or top.
 */
public class DialogPlus extends Dialog {
    /**
     * Maps each position to the matching android.view.Gravity constant. The names are fully
     * qualified because this enum hides the platform class inside DialogPlus.
     */
    public enum Gravity {
        TOP(android.view.Gravity.TOP), CENTER(android.view.Gravity.CENTER), BOTTOM(android.view.Gravity.BOTTOM);

        final int value;

        Gravity(int value) {
            this.value = value;
        }
    }

    public DialogPlus(Context context, View contentView, Gravity gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from any earlier parent before
        // setContentView. This lets the same content view be shown in a new dialog again.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
        Window window = getWindow();
        // A transparent window background means only the content view's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity.value);
        setCanceledOnTouchOutside(true);
    }
}
