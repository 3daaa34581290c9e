/*
 * Forwards each String event it receives to submitAuthWithNotLegal on a BusinessAuthActivity held
 * through a weak reference. RxJava calls call, which passes the argument to
 * dispatchSubmitWithNotLegal for lookup and delivery.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class BusinessAuthActivity$$EventBinder$5 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final WeakReference reference;

    BusinessAuthActivity$$EventBinder$5(BusinessAuthActivity$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.reference = weakReference;
    }

    public void call(String arg) {
        AppMethodBeat.i(18873);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$5", "rx");
        dispatchSubmitWithNotLegal(arg);
        AppMethodBeat.o(18873);
    }

    public void dispatchSubmitWithNotLegal(String occurArgs) {
        AppMethodBeat.i(18872);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$5", "rx");
        // When the activity has been collected, get returns null and this event has no effect.
        BusinessAuthActivity target = (BusinessAuthActivity) this.reference.get();
        if (target != null) {
            target.submitAuthWithNotLegal(occurArgs);
        }
        AppMethodBeat.o(18872);
    }
}
