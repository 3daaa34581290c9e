/*
 * Touch listener bound to one ChatHistorySearchActivity that forwards each event to the static
 * lambda$configPage$2. It is created only through lambdaFactory$.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.MotionEvent;
import android.view.View;

final class ChatHistorySearchActivity$$Lambda$3 implements View.OnTouchListener {
    private final ChatHistorySearchActivity arg$1;

    private ChatHistorySearchActivity$$Lambda$3(ChatHistorySearchActivity chatHistorySearchActivity) {
        this.arg$1 = chatHistorySearchActivity;
    }

    public static View.OnTouchListener lambdaFactory$(ChatHistorySearchActivity chatHistorySearchActivity) {
        return new ChatHistorySearchActivity$$Lambda$3(chatHistorySearchActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The handler's result is returned as is; true consumes the touch.
        return ChatHistorySearchActivity.lambda$configPage$2(this.arg$1, view, event);
    }
}
