/*
 * Builds the plug-in's dialogs in code, with no layout resources. NormDialogBuilder takes the
 * title, optional text, both button labels and listeners at construction; its setters change title
 * gravity, button direction and the cancel listener, and show() reads all of these once to build a
 * vertical LinearLayout inside a new Dialog. Setters therefore only take effect when called before
 * show(). The text-input dialog is handed straight to InputDialogBuild.
 */
package com.cyrotec.app.plugin.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The plug-in's dialogs: a confirmation with a title, an optional text and two buttons, and a
 * dialog that asks for a line of text (InputDialogBuild).
 */
public class YMTDialogUtil {

    /** A dialog that asks for a text under the title; confirming hands the text to the listener. */
    public static InputDialogBuild createDialog_phrase(Activity activity, String title, InputDialogBuild.OnConfirmListener listener) {
        return new InputDialogBuild(activity, title, listener);
    }

    /** A confirmation with "确定" and "取消"; a button without a listener just dismisses the dialog. */
    public static NormDialogBuilder createNormDialog(Context context, String title, DialogInterface.OnClickListener okListener) {
        // Content is empty, so show() adds no text line, and the cancel listener is null, so "取消"
        // only dismisses unless a listener is set later.
        return createNormDialog(context, title, "", "确定", okListener, "取消", null);
    }

    public static NormDialogBuilder createNormDialog(Context context, String title, String content, String okText, DialogInterface.OnClickListener okListener,
                                                     String cancelText, DialogInterface.OnClickListener cancelListener) {
        return new NormDialogBuilder(context, title, content, okText, okListener, cancelText, cancelListener);
    }

    /** Builds the confirmation: the title's gravity, buttons side by side or one above the other. */
    public static class NormDialogBuilder {
        private final Context context;
        private final String title;
        private final String content;
        private final String okText;
        private final DialogInterface.OnClickListener okListener;
        private final String cancelText;
        /**
         * Not final, unlike the other fields, because setOnCancelDialogClickListener replaces it
         * after construction.
         */
        private DialogInterface.OnClickListener cancelListener;
        private int titleGravity = Gravity.START;
        /**
         * False by default, so the buttons are stacked, cancel above OK, each the full width.
         */
        private boolean horizontal;

        NormDialogBuilder(Context context, String title, String content, String okText, DialogInterface.OnClickListener okListener,
                          String cancelText, DialogInterface.OnClickListener cancelListener) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.okText = okText;
            this.okListener = okListener;
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
        }

        public NormDialogBuilder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public NormDialogBuilder showHorizontalButton() {
            return showHorizontalButton(true);
        }

        /**
         * Returns the builder so calls chain before show().
         */
        public NormDialogBuilder showHorizontalButton(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public NormDialogBuilder setOnCancelDialogClickListener(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** Makes the dialog and shows it. */
        public Dialog show() {
            Dialog dialog = new Dialog(context);
            // Padding is device pixels from 16 dp; at density 2.0 that is 32 pixels, and the
            // content line gets half of it, 16, above it.
            int padding = dp(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setBackgroundColor(0xFFFFFFFF);
            TextView titleView = text(title, 17, 0xFF333333);
            titleView.setGravity(titleGravity);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Null or empty content skips the view, so the buttons sit right under the title.
            if (!TextUtils.isEmpty(content)) {
                TextView contentView = text(content, 14, 0xFF666666);
                contentView.setPadding(0, padding / 2, 0, 0);
                root.addView(contentView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            buttons.setPadding(0, padding, 0, 0);
            // Cancel is added before OK, so it is left of OK in a row and above OK in a column.
            buttons.addView(button(dialog, cancelText, cancelListener, DialogInterface.BUTTON_NEGATIVE, 0xFF666666), buttonParams());
            buttons.addView(button(dialog, okText, okListener, DialogInterface.BUTTON_POSITIVE, 0xFF00AC8B), buttonParams());
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private LinearLayout.LayoutParams buttonParams() {
            // In a row, width 0 with weight 1 makes the two buttons share the width equally;
            // stacked, each fills it. Both are 44 dp tall.
            return horizontal ? new LinearLayout.LayoutParams(0, dp(44), 1) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
        }

        private TextView button(Dialog dialog, String label, DialogInterface.OnClickListener listener, int which, int color) {
            TextView button = text(label, 16, color);
            button.setGravity(Gravity.CENTER);
            // With a listener the dialog stays open; the listener gets this dialog and
            // BUTTON_NEGATIVE or BUTTON_POSITIVE and must dismiss it itself.
            button.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            return button;
        }

        private TextView text(String text, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }

        private int dp(int value) {
            // The cast truncates: 44 dp at density 1.5 gives 66 pixels, but 16 dp at 1.33 gives
            // 21.28, so 21.
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
