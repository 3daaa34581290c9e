/*
 * Receives YmtMessage events from the "update_message_delete" topic and passes each one to the
 * activity's updateMessageStatus on the main thread. call delegates to onMessageUpdated, which
 * forwards the message only while the weakly held activity exists.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$8 implements Action1<YmtMessage> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$8(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(YmtMessage value) {
        AppMethodBeat.i(19385);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$8", "rx");
        // This topic leads to updateMessageStatus, while the "message_delete" topic, handled by
        // the ninth handler class, leads to updateMessageDeleteStatus.
        onMessageUpdated((YmtMessage) value);
        AppMethodBeat.o(19385);
    }

    public void onMessageUpdated(YmtMessage message) {
        AppMethodBeat.i(32771);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$8", "rx");
        // A collected activity means the message update is discarded.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).updateMessageStatus(message);
        }
        AppMethodBeat.o(32771);
    }
}
