/*
 * Forwards each String event it receives to submitAuthWithLegal on a BusinessAuthActivity held
 * through a weak reference. call is the RxJava callback and hands its argument to
 * dispatchSubmitWithLegal, which performs the lookup.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class BusinessAuthActivity$$EventBinder$4 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final WeakReference reference;

    BusinessAuthActivity$$EventBinder$4(BusinessAuthActivity$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.reference = weakReference;
    }

    public void call(String arg) {
        AppMethodBeat.i(19277);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$4", "rx");
        dispatchSubmitWithLegal(arg);
        AppMethodBeat.o(19277);
    }

    public void dispatchSubmitWithLegal(String occurArgs) {
        AppMethodBeat.i(19276);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$4", "rx");
        // A null result means the activity is gone, and the submission event is discarded without
        // calling anything.
        BusinessAuthActivity target = (BusinessAuthActivity) this.reference.get();
        if (target != null) {
            target.submitAuthWithLegal(occurArgs);
        }
        AppMethodBeat.o(19276);
    }
}
