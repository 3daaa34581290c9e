/*
 * Relays the chat-UI refresh event to PrivateLetterActivity.refreshDataSet. The payload is passed
 * on uncast because the handler ignores it. Delivery stops once the weakly held activity is
 * collected.
 */
package com.cyrotec.app.mass.user.activity;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class PrivateLetterActivity$$EventBinder$4 implements Action1{
    final PrivateLetterActivity$$EventBinder binder;
    final WeakReference reference;

     PrivateLetterActivity$$EventBinder$4(PrivateLetterActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public void call(Object event) {
        if (reference.get() != null) {
            ((PrivateLetterActivity) reference.get()).refreshDataSet(event);
        }
    }
}
