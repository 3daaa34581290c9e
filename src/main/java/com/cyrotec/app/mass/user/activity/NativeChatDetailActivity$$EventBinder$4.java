/*
 * Forwards each "advice_ymt_call" event to the activity's showAnalysisTip and passes the untyped
 * payload through without a cast.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$4 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$4(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(Object value) {
        AppMethodBeat.i(18300);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$4", "rx");
        // The binder observes this topic with Schedulers.immediate(), so this code runs on
        // whatever thread posted the event, which may not be the main thread. An absent activity
        // skips the call.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).showAnalysisTip(value);
        }
        AppMethodBeat.o(18300);
    }
}
