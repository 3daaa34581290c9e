/*
 * Validates the ID number field on each text change. The IDCard check sets or clears the
 * activity's idValid flag, the title view shows the error in red or the default title in dark
 * grey, and the submit button colour is then refreshed.
 */
package com.cyrotec.app.mass.user.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.cyrotec.app.mass.user.util.IDCard;

class FaceAuthInputActivity$1 implements TextWatcher {
    final FaceAuthInputActivity activity;
    final IDCard card;
    final TextView hintView;

    FaceAuthInputActivity$1(FaceAuthInputActivity param, IDCard idCard, TextView textView) {
        activity = param;
        card = idCard;
        hintView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence seq, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence seq, int start, int before, int count) {
        // Letters are validated in upper case, while the field's own text is left unchanged.
        String error = card.getIdNumberError(seq.toString().toUpperCase());
        if (!TextUtils.isEmpty(error)) {
            activity.idValid = false;
            hintView.setText(error);
            hintView.setTextColor(Color.parseColor("#F32828"));
        }
        else {
            activity.idValid = true;
            hintView.setText("\u8EAB\u4EFD\u8BC1\u53F7");
            hintView.setTextColor(Color.parseColor("#333333"));
        }
        activity.refreshSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable edit) {

    }
}
