/*
 * Send callback that redraws the whole list after a successful send and scrolls to the bottom so
 * the sent message is visible. messageAdapter is used without a null check, so it must be set by
 * the time a send succeeds.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$58 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$58(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    @Override
    public void onSendSuccess(YmtMessage ymtMessage) {
        AppMethodBeat.i(33074);
        this.activity.messageAdapter.notifyDataSetChanged();
        this.activity.scrollToBottom();
        AppMethodBeat.o(33074);
    }

    /**
     * Left empty, so a failed send neither updates the UI nor runs the base class's failure
     * handling.
     */
    @Override
    public void onSendFailed(YmtMessage ymtMessage) {
    }
}
