/*
 * Receives YmtMessage events from the "message_delete" topic and hands each one to the activity's
 * updateMessageDeleteStatus on the main thread. call delegates to onMessageDeleted, which checks
 * the weak reference before forwarding.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$9 implements Action1<YmtMessage> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$9(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(YmtMessage value) {
        AppMethodBeat.i(18520);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$9", "rx");
        // The payload is typed as a YmtMessage by the listener.
        onMessageDeleted(value);
        AppMethodBeat.o(18520);
    }

    /**
     * Can be called directly with a YmtMessage, bypassing the subscription, and keeps the same
     * guard against a missing activity.
     */
    public void onMessageDeleted(YmtMessage message) {
        AppMethodBeat.i(32588);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$9", "rx");
        // If the activity is gone, the deletion notice is dropped, and nothing here removes the
        // message from any list itself.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).updateMessageDeleteStatus(message);
        }
        AppMethodBeat.o(32588);
    }
}
