/*
 * Runnable that restores the activity's input view and then scrolls the message list to the latest
 * message, in that order.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$32 implements Runnable {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$32(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33176);
        NativeChatDetailActivity.restoreInputView(activity);
        NativeChatDetailActivity.scrollToLatestMessage(activity);
        AppMethodBeat.o(33176);
    }
}
