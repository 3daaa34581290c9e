/*
 * Runnable that sets the captured message to status 3 and then notifies the adapter that all data
 * changed. A null messageAdapter leaves only the status change. It must run on the main thread
 * because it touches the adapter.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$57 implements Runnable {
    final NativeChatDetailActivity activity;
    final YmtMessage message;

    NativeChatDetailActivity$57(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
    }

    public void run() {
        AppMethodBeat.i(33103);
        this.message.setStatus(3);
        if (this.activity.messageAdapter != null) {
            this.activity.messageAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(33103);
    }
}
