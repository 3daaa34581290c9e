/*
 * Runs on the UI thread and sends the order meta held by the enclosing timer task as a message of
 * type 9, with a fixed Chinese label as text, the meta's JSON as payload and a pass-through send
 * callback.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.util.JsonHelper;

class NativeChatDetailActivity$20$3$1 implements Runnable {
    final /* synthetic */ NativeChatDetailActivity$20$3 this$2;

    NativeChatDetailActivity$20$3$1(NativeChatDetailActivity$20$3 timerTask) {
        this.this$2 = timerTask;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18310);
        this.this$2.this$1.this$0.sendMessage("[快捷订单]", 9, JsonHelper.toJson(this.this$2.val$orderMeta), new NativeChatDetailActivity$20$3$1$1(this));
        AppMethodBeat.o(18310);
    }
}
