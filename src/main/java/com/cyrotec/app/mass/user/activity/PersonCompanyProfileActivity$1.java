/*
 * Caps the self-introduction field at UserInfoManager's introduce max length. When the trimmed
 * text is longer, the field is cut back to that many characters, the cursor moves to the end and a
 * toast states the limit.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.util.ToastUtil;

class PersonCompanyProfileActivity$1 implements TextWatcher {
    final /* synthetic */ PersonCompanyProfileActivity this$0;

    PersonCompanyProfileActivity$1(PersonCompanyProfileActivity this$0) {
        this.this$0 = this$0;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public void afterTextChanged(Editable editable) {
        // Only the trimmed length counts, so with a limit of 5 the text "abc   " stays and
        // "abcdefg" becomes "abcde". The untrimmed text is at least as long as the trimmed text,
        // so substring stays in range.
        if (editable.toString().trim().length() > UserInfoManager.getInstance().getIntroduceMaxLength()) {
            // setText calls this method again, but the new length equals the limit, so the branch
            // is skipped and the recursion stops.
            this.this$0.introduceEdit.setText(editable.toString().substring(0, UserInfoManager.getInstance().getIntroduceMaxLength()));
            this.this$0.introduceEdit.setSelection(UserInfoManager.getInstance().getIntroduceMaxLength());
            ToastUtil.show("自我介绍不能多于" + UserInfoManager.getInstance().getIntroduceMaxLength() + "字");
        }
    }
}
