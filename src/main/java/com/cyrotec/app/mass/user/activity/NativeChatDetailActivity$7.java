/*
 * Swaps the input bar's buttons as the user types. With empty input the more-function button shows
 * and send is gone; otherwise it is the reverse. Each case also calls one activity accessor.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$7 implements TextWatcher {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$7(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppMethodBeat.i(18424);
        // Only zero length counts as empty, so input of only spaces still shows the send button;
        // the send click handler trims such input and rejects it.
        if (TextUtils.isEmpty(s.toString())) {
            this.activity.moreFunctionButton.setVisibility(0);
            this.activity.sendButton.setVisibility(8);
            NativeChatDetailActivity.access$20000(this.activity);
        } else {
            this.activity.moreFunctionButton.setVisibility(8);
            this.activity.sendButton.setVisibility(0);
            NativeChatDetailActivity.access$20100(this.activity);
        }
        AppMethodBeat.o(18424);
    }
}
