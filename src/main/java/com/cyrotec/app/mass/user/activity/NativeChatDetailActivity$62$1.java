/*
 * Send callback passed with the voice message that a successful upload creates. Its success hook
 * only calls the base SendMessageCallBack, and failure is inherited unchanged.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$62$1 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity$62 uploadCallback;

    NativeChatDetailActivity$62$1(NativeChatDetailActivity$62 uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public void onSendSuccess(YmtMessage ymtMessage) {
        AppMethodBeat.i(33095);
        super.onSendSuccess(ymtMessage);
        AppMethodBeat.o(33095);
    }
}
