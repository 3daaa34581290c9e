/*
 * Forwards focus changes of a view to NativeChatDetailActivity.lambda$setUpView$9, so that method
 * receives the captured activity, the view and the new focus state.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

final class NativeChatDetailActivity$$Lambda$3 implements View.OnFocusChangeListener {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$3(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static View.OnFocusChangeListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$3(nativeChatDetailActivity);
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        // z is true when the view has just gained focus and false when it has lost it.
        NativeChatDetailActivity.lambda$setUpView$9(this.activity, view, z);
    }
}
