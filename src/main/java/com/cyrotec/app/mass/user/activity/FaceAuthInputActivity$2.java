/*
 * Validates the name field on each text change, in the same way as the ID watcher. A non-empty
 * error from IDCard clears the activity's nameValid flag and shows the error in red; otherwise the
 * flag is set and the default title returns in dark grey.
 */
package com.cyrotec.app.mass.user.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.cyrotec.app.mass.user.util.IDCard;

class FaceAuthInputActivity$2 implements TextWatcher {
    final FaceAuthInputActivity activity;
    final IDCard card;
    final TextView titleView;

    FaceAuthInputActivity$2(FaceAuthInputActivity param, IDCard idCard, TextView textView) {
        activity = param;
        card = idCard;
        titleView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence seq, int start, int before, int count) {
        String error = card.getNameError(seq.toString());
        if (!TextUtils.isEmpty(error)) {
            activity.nameValid = false;
            titleView.setText(error);
            titleView.setTextColor(Color.parseColor("#F32828"));
        }
        else {
            activity.nameValid = true;
            titleView.setText("\u59D3\u540D");
            titleView.setTextColor(Color.parseColor("#333333"));
        }
        // Refreshing after each change keeps the button colour in step with both flags.
        activity.refreshSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable edit) {

    }
}
