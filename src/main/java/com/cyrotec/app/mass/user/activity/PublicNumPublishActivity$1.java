/*
 * Caps the publish screen's name field at 10 characters and, after each edit, enables the confirm
 * button only when the activity reports valid input.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyrotec.app.util.ToastUtil;

class PublicNumPublishActivity$1 implements TextWatcher{
final PublicNumPublishActivity activity;
 PublicNumPublishActivity$1(PublicNumPublishActivity activity){
  this.activity=activity;
}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Length counts characters of any kind, so 12 typed characters are cut to the
                    // first 10.
                    if (s.toString().length() > 10) {
                        ToastUtil.show("最多输入10个汉字");
                        // Replacing the text runs this watcher again, but at length 10 the cut is
                        // skipped, so it cannot loop.
                        activity.publicNumNameEdit.setText(s.toString().substring(0, 10));
                        activity.publicNumNameEdit.setSelection(10);

                    }
                }
                activity.confirmButton.setEnabled(activity.isInputValid());
            }
        }
