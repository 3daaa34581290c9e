/*
 * Timer task that, once the Timer fires after the 300 ms delay set in onPostExecute, moves the
 * quick-order send onto the activity's UI thread. The Timer's own thread only posts the runnable
 * and never calls the sender itself.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.apiEntity.OrderMsgMeta;

import java.util.TimerTask;

class NativeChatDetailActivity$20$3 extends TimerTask {
    final /* synthetic */ NativeChatDetailActivity$20 this$1;
    final /* synthetic */ OrderMsgMeta val$orderMeta;

    NativeChatDetailActivity$20$3(NativeChatDetailActivity$20 task, OrderMsgMeta orderMsgMeta) {
        this.this$1 = task;
        this.val$orderMeta = orderMsgMeta;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18880);
        this.this$1.this$0.runOnUiThread(new NativeChatDetailActivity$20$3$1(this));
        AppMethodBeat.o(18880);
    }
}
