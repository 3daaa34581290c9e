/*
 * Send callback for the quick-order message sent by NativeChatDetailActivity$20$3$1; its onSend
 * adds nothing to the base MessageSender.SendMessageCallBack behaviour.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$20$3$1$1 extends MessageSender.SendMessageCallBack {
    final /* synthetic */ NativeChatDetailActivity$20$3$1 this$3;

    NativeChatDetailActivity$20$3$1$1(NativeChatDetailActivity$20$3$1 runnable) {
        this.this$3 = runnable;
    }

    @Override
    public void onSend(YmtMessage msg) {
        AppMethodBeat.i(32675);
        // Delegates to the base class, so any handling of the sent message lives there.
        super.onSend(msg);
        AppMethodBeat.o(32675);
    }
}
