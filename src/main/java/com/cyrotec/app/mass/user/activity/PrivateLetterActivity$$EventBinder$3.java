/*
 * Relays message-status events from the bus to PrivateLetterActivity.updateMessageStatus. Each
 * event is cast to an Intent carrying ids, status and peer_uid. It is forwarded only while the
 * weakly held activity has not been collected.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class PrivateLetterActivity$$EventBinder$3 implements Action1{
    final PrivateLetterActivity$$EventBinder binder;
    final WeakReference reference;

     PrivateLetterActivity$$EventBinder$3(PrivateLetterActivity$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public void call(Object event) {
        dispatchMessageStatus((Intent) event);
    }


	public void dispatchMessageStatus(Intent intent) {
        if (reference.get() != null) {
            ((PrivateLetterActivity) reference.get()).updateMessageStatus(intent);
        }
    }
}
