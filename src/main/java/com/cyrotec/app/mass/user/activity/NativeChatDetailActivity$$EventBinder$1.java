/*
 * Receives events from the "chat_refresh_order_list" subscription set up in the binder and passes
 * each payload, unchanged, to the activity's refreshOrder, but only while the weakly held activity
 * still exists.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$1 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$1(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(Object value) {
        AppMethodBeat.i(19313);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$1", "rx");
        // A cleared reference means the activity has been garbage-collected, and the event is then
        // dropped without any error.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).refreshOrder(value);
        }
        AppMethodBeat.o(19313);
    }
}
