/*
 * Receives history loaded around a target message and hands it straight to the message adapter,
 * replacing the screen's list; hasNext is ignored and none of the supply card, greeting, scroll or
 * dialog id handling of the page-0 callback happens here.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

class NativeChatDetailActivity$20$2 implements LoadHistoryMsgCallback {
    final /* synthetic */ NativeChatDetailActivity$20 this$1;

    NativeChatDetailActivity$20$2(NativeChatDetailActivity$20 task) {
        this.this$1 = task;
    }

    @Override
    public void onHistoryMsgLoaded(ArrayList<YmtMessage> list, boolean hasNext) {
        AppMethodBeat.i(18553);
        this.this$1.this$0.messages = list;
        this.this$1.this$0.messageAdapter.setMessages(this.this$1.this$0.messages);
        AppMethodBeat.o(18553);
    }
}
