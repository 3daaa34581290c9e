package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Handles REMOVE_PHONE_BOOK bus events by calling dialContactSilently with the id. The controller
 * is held weakly, so it can be collected while this handler is still bound.
 */
class MyPhoneBookController$$EventBinder$4 implements Action1<Long> {
  final MyPhoneBookController$$EventBinder binder;
  final WeakReference reference;

  MyPhoneBookController$$EventBinder$4(MyPhoneBookController$$EventBinder paramMyPhoneBookController$$EventBinder, WeakReference paramWeakReference) {
    this.binder = paramMyPhoneBookController$$EventBinder;
    this.reference = paramWeakReference;
  }

  public void call(Long paramLong) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$4", "rx");onRemovePhoneBook(paramLong);
  }

  public void onRemovePhoneBook(Long paramLong) {
    // If the controller has been collected, the event is ignored.
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$4", "rx");if (this.reference.get() != null) {
      ((MyPhoneBookController)this.reference.get()).dialContactSilently(paramLong);
    }
  }
}
