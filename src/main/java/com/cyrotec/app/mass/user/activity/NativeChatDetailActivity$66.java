/*
 * Background task that passes a message's content and id to MessageOp.updateAndDeleteContent
 * together with the fixed values 15 and 101, off the main thread. Nothing runs on completion, and
 * the task does not catch exceptions from that call.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

class NativeChatDetailActivity$66 extends AsyncTask<Void, Void, Void> {
    final NativeChatDetailActivity activity;
    final YmtMessage message;

    NativeChatDetailActivity$66(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
    }

    @Nullable
    protected Void doInBackground(Void... voidArr) {
        AppMethodBeat.i(18524);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$66", "AsyncTask");
        // Content and id are read when the task runs, so this writes any change made to the
        // message before the task started.
        MessageOp.getInstance().updateAndDeleteContent(this.message.getContent(), 15, 101, this.message.getMsgId());
        AppMethodBeat.o(18524);
        return null;
    }
}
