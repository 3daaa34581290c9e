/*
 * Send callback that redraws the full message list on a successful send and scrolls to the newest
 * message. It dereferences messageAdapter directly, so the adapter must already exist when the
 * send completes.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$61 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$61(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    @Override
    public void onSendSuccess(YmtMessage ymtMessage) {
        AppMethodBeat.i(33168);
        this.activity.messageAdapter.notifyDataSetChanged();
        this.activity.scrollToBottom();
        AppMethodBeat.o(33168);
    }

    /**
     * Empty override: on failure it shows nothing and skips the base class's failure handling.
     */
    @Override
    public void onSendFailed(YmtMessage ymtMessage) {
    }
}
