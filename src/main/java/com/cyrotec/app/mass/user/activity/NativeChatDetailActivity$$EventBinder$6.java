/*
 * Forwards each "update_chat_ui" payload, uncast, to the activity's refreshDataSet, guarded by the
 * weak activity reference.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class NativeChatDetailActivity$$EventBinder$6 implements Action1<Object> {
    final NativeChatDetailActivity$$EventBinder binder;
    final WeakReference reference;

    NativeChatDetailActivity$$EventBinder$6(NativeChatDetailActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    public void call(Object value) {
        AppMethodBeat.i(19341);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$$EventBinder$6", "rx");
        // Delivery happens synchronously on the publisher's thread because the binder uses
        // Schedulers.immediate(). If the activity has been collected, the update is skipped.
        if (reference.get() != null) {
            ((NativeChatDetailActivity) reference.get()).refreshDataSet(value);
        }
        AppMethodBeat.o(19341);
    }
}
