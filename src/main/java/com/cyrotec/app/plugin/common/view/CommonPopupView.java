/*
 * Builds a dialog without a window title from code: a title parsed as HTML, an optional message
 * and up to two equal-width buttons in one row. Each button closes the dialog first and then runs
 * its own listener. Popup_3 builds the dialog and shows it in a single call.
 */
package com.cyrotec.app.plugin.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A popup with a title (HTML), a message and two buttons; a button runs its listener and closes
 * the popup. Popup_3 shows one at once.
 */
public class CommonPopupView extends Dialog {

    public CommonPopupView(Context context, CharSequence title, CharSequence content, String firstText,
                           View.OnClickListener firstListener, String secondText, View.OnClickListener secondListener,
                           boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When cancelable is false, the back key does not close the popup, so a button becomes the
        // way out.
        setCancelable(cancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        // A null title becomes an empty string. Only the plain text of the title is parsed as
        // HTML, because toString drops any styling spans already on it.
        titleView.setText(Html.fromHtml(title == null ? "" : title.toString()));
        root.addView(titleView);
        // An empty or null message adds no view at all, so the title sits directly above the
        // buttons.
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            root.addView(contentView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, firstText, firstListener);
        addButton(buttons, secondText, secondListener);
        root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout parent, String text, View.OnClickListener listener) {
        // A null or empty text adds no button, so a popup can have one button or none.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // Dismissing runs before the listener, so a listener that opens another dialog does so
            // after this one has closed. A null listener just closes the popup.
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Width 0 with weight 1 splits the row evenly: two buttons get half each, and a single
        // button fills the row.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /** A popup with a title, a message and two buttons, shown at once. */
    public static class Popup_3 {
        /**
         * Returns the popup that is already showing, so the caller can dismiss it later.
         */
        public static CommonPopupView show(Context context, CharSequence title, CharSequence content, String firstText,
                                           View.OnClickListener firstListener, String secondText,
                                           View.OnClickListener secondListener, boolean cancelable) {
            CommonPopupView popup = new CommonPopupView(context, title, content, firstText, firstListener, secondText,
                    secondListener, cancelable);
            popup.show();
            return popup;
        }
    }
}
