package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Shows a newly added message at the end of the list and then scrolls down to it.
 */
class NativeChatDetailActivity$54 implements Runnable {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$54(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public void run() {
        AppMethodBeat.i(33092);
        // Uses the new last message's index, so the adapter must not be null when this runs.
        this.activity.messageAdapter.notifyItemInserted(this.activity.messages.size() - 1);
        this.activity.scrollToBottom();
        AppMethodBeat.o(33092);
    }
}
