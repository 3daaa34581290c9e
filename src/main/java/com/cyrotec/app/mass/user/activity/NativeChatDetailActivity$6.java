/*
 * Focus listener for the message input. When the input gains focus, the window resizes for the
 * keyboard, the function panel closes if it is showing, and a scroll to the bottom is posted 100
 * ms later. Losing focus does nothing.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$6 implements View.OnFocusChangeListener {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$6(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        AppMethodBeat.i(18886);
        if (hasFocus) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window layout shrinks above the soft keyboard
            // instead of being covered by it.
            this.activity.getWindow().setSoftInputMode(16);
            if (this.activity.isFunctionShowing) {
                this.activity.hideFunctionPanel();
            }
            // The delay runs the scroll after this focus event has been handled, not during it.
            this.activity.messageInput.postDelayed(new NativeChatDetailActivity$6$1(this), 100L);
        }
        AppMethodBeat.o(18886);
    }
}
