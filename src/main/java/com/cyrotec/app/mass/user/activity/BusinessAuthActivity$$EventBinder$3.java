/*
 * Forwards each String event it receives to onNotLegalPersonAuth on a BusinessAuthActivity reached
 * through a weak reference. The subscriber's call method delegates to dispatchNotLegalPersonAuth,
 * which resolves the reference and delivers the event.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class BusinessAuthActivity$$EventBinder$3 implements Action1<String> {
    final BusinessAuthActivity$$EventBinder binder;
    final WeakReference reference;

    BusinessAuthActivity$$EventBinder$3(BusinessAuthActivity$$EventBinder binder, WeakReference weakReference) {
        this.binder = binder;
        this.reference = weakReference;
    }

    public void call(String arg) {
        AppMethodBeat.i(18885);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$3", "rx");
        dispatchNotLegalPersonAuth(arg);
        AppMethodBeat.o(18885);
    }

    public void dispatchNotLegalPersonAuth(String occurArgs) {
        AppMethodBeat.i(18884);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/BusinessAuthActivity$$EventBinder$3", "rx");
        // A collected activity makes get return null, so late events are ignored rather than
        // delivered to a dead screen.
        BusinessAuthActivity target = (BusinessAuthActivity) this.reference.get();
        if (target != null) {
            target.onNotLegalPersonAuth(occurArgs);
        }
        AppMethodBeat.o(18884);
    }
}
