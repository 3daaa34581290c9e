/*
 * Runnable that sets one message to status 3 and redraws the whole message list. The redraw is
 * skipped while messageAdapter is null. Adapter notifications belong on the Android main thread,
 * so this must be posted there.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$56 implements Runnable {
    final NativeChatDetailActivity activity;
    final YmtMessage message;

    NativeChatDetailActivity$56(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
    }

    public void run() {
        AppMethodBeat.i(18450);
        this.message.setStatus(3);
        if (this.activity.messageAdapter != null) {
            this.activity.messageAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(18450);
    }
}
