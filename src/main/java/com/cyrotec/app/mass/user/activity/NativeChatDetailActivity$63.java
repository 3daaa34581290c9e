/*
 * Runnable that scrolls the message list down by 300 pixels from its current position.
 * RecyclerView.scrollBy stops at the end of the content.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$63 implements Runnable {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$63(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public void run() {
        AppMethodBeat.i(33057);
        this.activity.messageRecyclerView.scrollBy(0, 300);
        AppMethodBeat.o(33057);
    }
}
