/*
 * Delayed task from the message input focus listener. It scrolls the chat to the bottom, reaching
 * the activity through that listener's activity field.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$6$1 implements Runnable {
    final NativeChatDetailActivity$6 focusListener;

    NativeChatDetailActivity$6$1(NativeChatDetailActivity$6 nativeChatDetailActivity$6) {
        this.focusListener = nativeChatDetailActivity$6;
    }

    public void run() {
        AppMethodBeat.i(19358);
        this.focusListener.activity.scrollToBottom();
        AppMethodBeat.o(19358);
    }
}
