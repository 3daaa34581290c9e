/*
 * Subscribes a UserApp to the bus event for deleted published videos. Each Intent is delivered on
 * an IO thread, and the returned UnBinder holds that subscription so the caller can release it.
 */
package com.cyrotec.app.mass.user;

import android.content.Intent;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class UserApp$$EventBinder implements IEventBinder<com.cyrotec.app.mass.user.UserApp> {
    @Override
    public UnBinder binding(Object object) {
        return this.bindEvents((com.cyrotec.app.mass.user.UserApp) object);
    }

    public UnBinder bindEvents(com.cyrotec.app.mass.user.UserApp object) {
        UnBinder unBinder = new UnBinder();
        final WeakReference reference = new WeakReference(object);
        // Observing on the IO scheduler keeps the synchronous delete request in
        // handleDeleteVideoIntent off the posting thread.
        unBinder.add(RxEvents.getInstance().asObservable(Intent.class, "action_deletePublishVideo").observeOn(Schedulers.io()).subscribe(new UserApp$$EventBinder$1(this, reference)));
        return unBinder;
    }
}
