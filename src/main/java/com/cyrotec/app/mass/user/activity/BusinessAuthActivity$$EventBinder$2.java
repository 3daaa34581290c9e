/*
 * Forwards each String event it receives to onLegalPersonAuth on a BusinessAuthActivity held only
 * weakly. RxJava invokes call, which hands the argument to dispatchLegalPersonAuth, and that
 * method does the lookup and delivery.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class BusinessAuthActivity$$EventBinder$2 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final WeakReference reference;

    BusinessAuthActivity$$EventBinder$2(BusinessAuthActivity$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.reference = weakReference;
    }

    public void call(String arg) {
        AppMethodBeat.i(18711);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$2", "rx");
        dispatchLegalPersonAuth(arg);
        AppMethodBeat.o(18711);
    }

    public void dispatchLegalPersonAuth(String occurArgs) {
        AppMethodBeat.i(18710);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$2", "rx");
        // Once the activity has been garbage-collected, get yields null and the event is skipped
        // instead of failing.
        BusinessAuthActivity target = (BusinessAuthActivity) this.reference.get();
        if (target != null) {
            target.onLegalPersonAuth(occurArgs);
        }
        AppMethodBeat.o(18710);
    }
}
