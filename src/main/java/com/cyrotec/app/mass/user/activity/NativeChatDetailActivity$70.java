/*
 * Callback for a sent message whose onSendResult only runs the base class behaviour between Matrix
 * method-trace entry and exit markers; the activity reference it holds is not read here.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$70 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$70(NativeChatDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSendResult(YmtMessage message) {
        AppMethodBeat.i(33174);
        super.onSendResult(message);
        AppMethodBeat.o(33174);
    }
}
