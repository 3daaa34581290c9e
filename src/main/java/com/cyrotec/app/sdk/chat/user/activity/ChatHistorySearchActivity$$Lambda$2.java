/*
 * Editor-action listener bound to one ChatHistorySearchActivity that forwards each action to the
 * activity's static lambda$configPage$1. It is created only through lambdaFactory$.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class ChatHistorySearchActivity$$Lambda$2 implements TextView.OnEditorActionListener {
    private final ChatHistorySearchActivity arg$1;

    private ChatHistorySearchActivity$$Lambda$2(ChatHistorySearchActivity chatHistorySearchActivity) {
        this.arg$1 = chatHistorySearchActivity;
    }

    public static TextView.OnEditorActionListener lambdaFactory$(ChatHistorySearchActivity chatHistorySearchActivity) {
        return new ChatHistorySearchActivity$$Lambda$2(chatHistorySearchActivity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true tells the TextView the action was consumed; the activity's handler
        // decides.
        return ChatHistorySearchActivity.lambda$configPage$1(this.arg$1, view, actionId, event);
    }
}
