/*
 * Runnable that asks the chat activity, reached through the order-list callback, to refresh its
 * message list. It is posted with a 100 ms delay when the order panel changes from hidden to
 * visible.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$15$1 implements Runnable {

    final NativeChatDetailActivity$15 owner;

    NativeChatDetailActivity$15$1(NativeChatDetailActivity$15 nativechatdetailactivity_15) {
        owner = nativechatdetailactivity_15;
    }

    public void run() {
        AppMethodBeat.i(18691);
        owner.activity.refreshMessageList();
        AppMethodBeat.o(18691);
    }
}
