package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;

/**
 * A text field with a length limit and a counter under it ("12/20"). Attributes: hints (the hint),
 * input_line (lines shown, default 1) and max_number (the limit, default 20).
 */
public class NumberLimitEditText extends LinearLayout {
    private final EditText editText;
    private final TextView counterView;
    private final int maxNumber;

    public NumberLimitEditText(Context context) {
        this(context, null);
    }

    public NumberLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attrs is null from the one-argument constructor; the defaults then apply.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberLimitEditText);
        String hint = array.getString(R.styleable.NumberLimitEditText_hints);
        int lines = array.getInt(R.styleable.NumberLimitEditText_input_line, 1);
        maxNumber = array.getInt(R.styleable.NumberLimitEditText_max_number, 20);
        // Every attribute is read before the array is recycled.
        array.recycle();

        editText = new EditText(context);
        editText.setHint(hint);
        editText.setLines(lines);
        // The filter also applies to setText, so the counter never shows more than the limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
        counterView = new TextView(context);
        counterView.setGravity(Gravity.END);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(counterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on typing and on setText, keeping the counter in step.
                showCount();
            }
        });
        // The watcher runs only on changes, so the first count (0/20 by default) is shown here.
        showCount();
    }

    private void showCount() {
        counterView.setText(editText.length() + "/" + maxNumber);
    }

    /** Clicks on the field reach the listener too. */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // The inner EditText takes its own clicks, so the listener is set on it as well.
        editText.setOnClickListener(listener);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
