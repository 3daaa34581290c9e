/*
 * Caps the introduction field at 100 characters, hides the soft keyboard when it cuts, and
 * refreshes the confirm button's enabled state after every edit.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cyrotec.app.util.ToastUtil;

class PublicNumPublishActivity$2 implements TextWatcher{
final PublicNumPublishActivity activity;
 PublicNumPublishActivity$2(PublicNumPublishActivity activity){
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
                    if (s.toString().length() > 100) {
                        ToastUtil.show("最多输入100个汉字");
                        // The cut runs this watcher again with text exactly 100 long, so that pass
                        // only refreshes the button; selection 100 puts the cursor at the end.
                        activity.publicNumIntroduceEdit.setText(s.toString().substring(0, 100));
                        activity.publicNumIntroduceEdit.setSelection(100);
                        activity.hideImm();

                    }
                }
                activity.confirmButton.setEnabled(activity.isInputValid());
            }
        }
