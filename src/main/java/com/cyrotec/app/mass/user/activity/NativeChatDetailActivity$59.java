/*
 * Runnable that sets a single message to status 3 and refreshes the full list through
 * notifyDataSetChanged. It does nothing to the list while the adapter is null. Posting it to the
 * main thread is required, since it touches the adapter.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$59 implements Runnable {
    final NativeChatDetailActivity activity;
    final YmtMessage message;

    NativeChatDetailActivity$59(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
    }

    public void run() {
        AppMethodBeat.i(33169);
        this.message.setStatus(3);
        if (this.activity.messageAdapter != null) {
            this.activity.messageAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(33169);
    }
}
