/*
 * Runnable posted by NativeChatDetailActivity$5 that calls access$19600 on the outer activity,
 * reached through this$1.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$5$1 implements Runnable {
    final NativeChatDetailActivity$5 this$1;

    NativeChatDetailActivity$5$1(NativeChatDetailActivity$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18425);
        NativeChatDetailActivity.access$19600(this.this$1.this$0);
        AppMethodBeat.o(18425);
    }
}
