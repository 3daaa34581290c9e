/*
 * Send callback given to scheduleSend once a video message's upload succeeds. Its failure hook
 * only defers to the base SendMessageCallBack, and success is handled wholly by the base class.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$52$1 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity$52 parentCallback;

    NativeChatDetailActivity$52$1(NativeChatDetailActivity$52 parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onSendFailed(YmtMessage ymtMessage) {
        AppMethodBeat.i(33170);
        super.onSendFailed(ymtMessage);
        AppMethodBeat.o(33170);
    }
}
