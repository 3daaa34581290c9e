/*
 * Hands each "auto_send_message" string to the activity's autoSendMessage on the main thread, as
 * the binder schedules it. call casts the payload and delegates to onAutoSendMessage, which holds
 * the null check on the weakly held activity.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$12 implements Action1<String> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$12(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(String value) {
        AppMethodBeat.i(33085);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$12", "rx");
        onAutoSendMessage((String) value);
        AppMethodBeat.o(33085);
    }

    public void onAutoSendMessage(String s) {
        AppMethodBeat.i(33083);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$12", "rx");
        // A null or empty string is still forwarded; only a missing activity stops delivery, and
        // in that case the string is dropped.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).autoSendMessage(s);
        }
        AppMethodBeat.o(33083);
    }
}
