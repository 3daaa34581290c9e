package com.cyrotec.app.plugin.common.ui.bar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: a single-line input with a search key, and a cancel button at its end. init
 * lays it out in a style.
 */
public class SearchBar extends LinearLayout {
    private EditText input;
    private TextView cancelButton;

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the bar out in the style: C is a rounded grey input with "取消" after it. */
    public void init(SearchBarStyle style) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding * 2, padding, 0, padding);
        input = new EditText(getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(dp(16));
        input.setBackground(background);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cancelButton = new TextView(getContext());
        cancelButton.setText("取消");
        cancelButton.setTextColor(0xFF333333);
        cancelButton.setPadding(padding * 2, padding, padding * 2, padding);
        addView(cancelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInput() {
        return input;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /** The text typed. */
    public String getText() {
        return input.getText().toString();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public enum SearchBarStyle {
        C
    }
}
