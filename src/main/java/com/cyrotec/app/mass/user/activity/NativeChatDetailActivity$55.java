/*
 * Send callback that adds nothing of its own: success defers to the base SendMessageCallBack, and
 * failure and every other hook are inherited unchanged.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$55 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$55(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    @Override
    public void onSendSuccess(YmtMessage ymtMessage) {
        AppMethodBeat.i(33147);
        super.onSendSuccess(ymtMessage);
        AppMethodBeat.o(33147);
    }
}
