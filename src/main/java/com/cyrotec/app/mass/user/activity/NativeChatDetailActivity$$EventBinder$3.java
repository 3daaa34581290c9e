/*
 * Routes each "chat_action" string to the activity's onChatAction on the main thread. call casts
 * the payload and delegates to onChatAction2, which looks up the weakly held activity and forwards
 * the string only while that activity is alive.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$3 implements Action1<String> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$3(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(String value) {
        AppMethodBeat.i(18321);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$3", "rx");
        onChatAction2((String) value);
        AppMethodBeat.o(18321);
    }

    public void onChatAction2(String s) {
        AppMethodBeat.i(18320);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$3", "rx");
        // When the reference is cleared, the action string is dropped without any error or retry.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).onChatAction(s);
        }
        AppMethodBeat.o(18320);
    }
}
