/*
 * Send callback whose success handler only defers to SendMessageCallBack's own
 * onMessageSendSuccess. All other events keep the base class behavior.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;

class NativeChatDetailActivity$14 extends SendMessageCallBack {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$14(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onMessageSendSuccess(final YmtMessage ymtMessage) {
        super.onMessageSendSuccess(ymtMessage);
    }
}
