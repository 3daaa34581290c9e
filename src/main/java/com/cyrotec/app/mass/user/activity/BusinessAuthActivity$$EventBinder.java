/*
 * Subscribes a BusinessAuthActivity to five String tags on the shared RxEvents bus and returns an
 * UnBinder that holds those subscriptions. Each tag gets its own Action1, which forwards to the
 * matching activity method. All five actions share one WeakReference to the activity. binding is
 * the untyped entry point: it casts its argument and delegates to bindEvents.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class BusinessAuthActivity$$EventBinder implements IEventBinder<BusinessAuthActivity> {
    public UnBinder bindEvents(BusinessAuthActivity target) {
        AppMethodBeat.i(18931);
        UnBinder binder = new UnBinder();
        // A single weak reference is shared by all five actions, so once the activity is collected
        // every action sees null at the same time.
        WeakReference<BusinessAuthActivity> weakReference = new WeakReference<>(target);
        // Schedulers.immediate runs each action on whichever thread posts the event, with no
        // switch to another thread; each subscription is added to the UnBinder that is returned.
        binder.add(RxEvents.getInstance().asObservable(String.class, "start_auth").observeOn(Schedulers.immediate()).subscribe(new BusinessAuthActivity$$EventBinder$1(this, weakReference)));
        binder.add(RxEvents.getInstance().asObservable(String.class, "legal_persion_auth").observeOn(Schedulers.immediate()).subscribe(new BusinessAuthActivity$$EventBinder$2(this, weakReference)));
        binder.add(RxEvents.getInstance().asObservable(String.class, "not_legal_persion_auth").observeOn(Schedulers.immediate()).subscribe(new BusinessAuthActivity$$EventBinder$3(this, weakReference)));
        binder.add(RxEvents.getInstance().asObservable(String.class, "submit_auth_width_legal").observeOn(Schedulers.immediate()).subscribe(new BusinessAuthActivity$$EventBinder$4(this, weakReference)));
        binder.add(RxEvents.getInstance().asObservable(String.class, "submit_auth_width_not_legal").observeOn(Schedulers.immediate()).subscribe(new BusinessAuthActivity$$EventBinder$5(this, weakReference)));
        AppMethodBeat.o(18931);
        return binder;
    }

    public UnBinder binding(Object obj) {
        AppMethodBeat.i(18932);
        // An argument that is not a BusinessAuthActivity fails here with a ClassCastException.
        UnBinder unBinder = bindEvents((BusinessAuthActivity) obj);
        AppMethodBeat.o(18932);
        return unBinder;
    }
}
