/*
 * Passes the payload of each "logout" event, uncast, to the activity's onLogout while the weakly
 * held activity can still be reached.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$5 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$5(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(Object value) {
        AppMethodBeat.i(18774);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$5", "rx");
        // Runs on the posting thread because the binder subscribes this topic with
        // Schedulers.immediate(). A collected activity receives nothing.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).onLogout(value);
        }
        AppMethodBeat.o(18774);
    }
}
