/*
 * Forwards each String event it receives to startAuth on a BusinessAuthActivity. It reaches the
 * activity only through a weak reference, so a live subscription does not keep the activity in
 * memory. call is the RxJava entry point and passes its argument on to dispatchStartAuth.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class BusinessAuthActivity$$EventBinder$1 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final WeakReference reference;

    BusinessAuthActivity$$EventBinder$1(BusinessAuthActivity$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.reference = weakReference;
    }

    public void call(String arg) {
        AppMethodBeat.i(18746);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$1", "rx");
        dispatchStartAuth(arg);
        AppMethodBeat.o(18746);
    }

    public void dispatchStartAuth(String occurArgs) {
        AppMethodBeat.i(18745);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$1", "rx");
        // The reference returns null once the activity has been collected, and the event is then
        // dropped without error.
        BusinessAuthActivity target = (BusinessAuthActivity) this.reference.get();
        if (target != null) {
            target.startAuth(occurArgs);
        }
        AppMethodBeat.o(18745);
    }
}
