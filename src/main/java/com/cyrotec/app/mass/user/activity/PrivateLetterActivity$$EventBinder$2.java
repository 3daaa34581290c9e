/*
 * Relays pushed chat-message batches from the bus to PrivateLetterActivity.onPushMsg. The payload
 * is cast to a raw ArrayList. It is forwarded only while the weak reference still yields the
 * activity, so this subscriber never keeps the page alive.
 */
package com.cyrotec.app.mass.user.activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import rx.functions.Action1;

class PrivateLetterActivity$$EventBinder$2 implements Action1{
    final PrivateLetterActivity$$EventBinder binder;
    final WeakReference reference;

     PrivateLetterActivity$$EventBinder$2(PrivateLetterActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public void call(Object event) {
        dispatchPushMsg((ArrayList) event);
    }


	@SuppressWarnings("unchecked")
	public void dispatchPushMsg(ArrayList msgs) {
        if (reference.get() != null) {
            ((PrivateLetterActivity) reference.get()).onPushMsg(msgs);
        }
    }
}
