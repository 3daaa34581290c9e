/*
 * Label-click listener bound to one ChatHistorySearchActivity that forwards index, text and data
 * to the static lambda$configPage$4. It is created only through lambdaFactory$, because the
 * constructor is private.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.sdk.chat.user.ymtinternal.view.HotLabelLayout;

final class ChatHistorySearchActivity$$Lambda$4 implements HotLabelLayout.OnLabelClickListener {
    private final ChatHistorySearchActivity arg$1;

    private ChatHistorySearchActivity$$Lambda$4(ChatHistorySearchActivity chatHistorySearchActivity) {
        this.arg$1 = chatHistorySearchActivity;
    }

    public static HotLabelLayout.OnLabelClickListener lambdaFactory$(ChatHistorySearchActivity chatHistorySearchActivity) {
        return new ChatHistorySearchActivity$$Lambda$4(chatHistorySearchActivity);
    }

    @Override
    public void invoke(int index, String text, Object data) {
        ChatHistorySearchActivity.lambda$configPage$4(this.arg$1, index, text, data);
    }
}
