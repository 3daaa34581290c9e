/*
 * Message-send callback whose onResult only passes the message on to the
 * MessageSender.SendMessageCallBack base, between Matrix trace markers, adding no handling of its
 * own.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

/**
 * 消息发送回调
 */
class NativeChatDetailActivity$49 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$49(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResult(YmtMessage ymtMessage) {
        AppMethodBeat.i(32657);
        super.onResult(ymtMessage);
        AppMethodBeat.o(32657);
    }
}
