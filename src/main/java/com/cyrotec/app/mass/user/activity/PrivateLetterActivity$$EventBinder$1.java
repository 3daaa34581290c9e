/*
 * Relays pay-result events from the bus to the weakly held PrivateLetterActivity. Each event is
 * cast to Boolean and handed to onPayResult, but only while the activity is still reachable. Once
 * it has been collected, events are dropped.
 */
package com.cyrotec.app.mass.user.activity;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class PrivateLetterActivity$$EventBinder$1 implements Action1{
    final PrivateLetterActivity$$EventBinder binder;
    final WeakReference reference;

     PrivateLetterActivity$$EventBinder$1(PrivateLetterActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public void call(Object event) {
        dispatchPayResult((Boolean) event);
    }


	public void dispatchPayResult(Boolean response) {
        if (reference.get() != null) {
            ((PrivateLetterActivity) reference.get()).onPayResult(response);
        }
    }
}
