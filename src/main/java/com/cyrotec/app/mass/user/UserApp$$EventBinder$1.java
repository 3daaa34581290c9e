/*
 * Receives each Intent posted on the bound event and hands it to the UserApp held by a weak
 * reference, dropping the event once that object has been collected.
 */
package com.cyrotec.app.mass.user;

import android.content.Intent;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class UserApp$$EventBinder$1 implements Action1<Intent> {
    final WeakReference reference;
    final UserApp$$EventBinder binder;

    UserApp$$EventBinder$1(UserApp$$EventBinder binder, WeakReference reference) {
        this.binder = binder;
        this.reference = reference;
    }

    @Override
    public void call(Intent intent) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/UserApp$$EventBinder$1", "rx");
        this.deliverIntent(intent);
    }

    public void deliverIntent(Intent intent) {
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/UserApp$$EventBinder$1", "rx");
        // The weak reference keeps the subscription from holding UserApp alive, and get returns
        // null after collection, so the Intent is then ignored.
        if (reference.get() != null) {
            ((com.cyrotec.app.mass.user.UserApp) reference.get()).handleDeleteVideoIntent(intent);
        }
    }
}
