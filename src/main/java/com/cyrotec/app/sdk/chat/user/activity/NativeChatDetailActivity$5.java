/*
 * Send callback that behaves the same as NativeChatDetailActivity$4, wrapping an optional
 * callBack. Success refreshes the messages, takes a new non-empty dialog id from the message and
 * then forwards. Error forwards first, then redraws the adapter and scrolls to the bottom.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.text.TextUtils;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.user.ymtinternal.adapter.NativeChatMessageListAdapter;

class NativeChatDetailActivity$5 extends SendMessageCallBack {
    final NativeChatDetailActivity this$0;
    final SendMessageCallBack val$callBack;

    NativeChatDetailActivity$5(final NativeChatDetailActivity this$0, final SendMessageCallBack val$callBack) {
        this.this$0 = this$0;
        this.val$callBack = val$callBack;
    }

    @Override
    public void onMessageSendSuccess(final YmtMessage ymtMessage) {
        this.this$0.refreshMessages();
        // The message's dialog id replaces dialogId only when it is non-empty and different. For
        // example, an empty dialogId becomes d1 after a send that returns d1.
        if (!TextUtils.isEmpty(ymtMessage.getDialog_id()) && !ymtMessage.getDialog_id().equals(this.this$0.dialogId)) {
            this.this$0.dialogId = ymtMessage.getDialog_id();
        }
        if (this.val$callBack != null) {
            this.val$callBack.onMessageSendSuccess(ymtMessage);
        }
    }

    @Override
    public void onMessageSendError(final YmtMessage ymtMessage) {
        if (this.val$callBack != null) {
            this.val$callBack.onMessageSendError(ymtMessage);
        }
        ((NativeChatMessageListAdapter) this.this$0.adapter).notifyDataSetChanged();
        this.this$0.go2Bottom();
    }
}
