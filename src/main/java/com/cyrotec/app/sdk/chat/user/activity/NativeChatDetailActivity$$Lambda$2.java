/*
 * Acts as a long-click listener bound to the activity. Each long press is wrapped in
 * NBSActionInstrumentation enter and exit calls and handed to
 * NativeChatDetailActivity.lambda$onResume$8. That method's boolean result is returned as the
 * handled flag.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

final class NativeChatDetailActivity$$Lambda$2 implements View.OnLongClickListener {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$2(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static View.OnLongClickListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$2(nativeChatDetailActivity);
    }

    @Override
    public boolean onLongClick(View view) {
        NBSActionInstrumentation.onLongClickEventEnter(view, this);
        // The result is stored first so the exit hook runs before returning. A true result tells
        // Android the long press was consumed, so no normal click follows it.
        boolean handled = NativeChatDetailActivity.lambda$onResume$8(this.activity, view);
        NBSActionInstrumentation.onLongClickEventExit();
        return handled;
    }
}
