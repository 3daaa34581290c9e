/*
 * Wraps one CheckBox in a horizontal row and exposes its checked state as the anonymous flag. Each
 * user click is reported through StatServiceUtil, labelled with the source set by setStateSource.
 */
package com.cyrotec.app.plugin.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cyrotec.app.stat.StatServiceUtil;

/**
 * The "rate anonymously" switch of a rating form; each change by the user is reported under the
 * form's source.
 */
public class CommentAnonymousView extends LinearLayout {
    private final CheckBox checkBox;
    /**
     * Stays empty until setStateSource is called, so clicks before that are reported with an empty
     * source.
     */
    private String stateSource = "";

    public CommentAnonymousView(Context context) {
        this(context, null);
    }

    public CommentAnonymousView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        checkBox.setText("匿名评价");
        // A CheckBox toggles itself before it runs its click listener, so isChecked here gives the
        // new state. Changes made through setAnonymousStatus fire no click and are not reported.
        checkBox.setOnClickListener(v -> StatServiceUtil.trackEvent("comment_anonymous", "click", stateSource,
                checkBox.isChecked() ? "anonymous" : "named"));
        addView(checkBox);
    }

    public boolean getAnonymousStatus() {
        return checkBox.isChecked();
    }

    public void setAnonymousStatus(boolean anonymous) {
        checkBox.setChecked(anonymous);
    }

    public void setStateSource(String stateSource) {
        this.stateSource = stateSource;
    }
}
