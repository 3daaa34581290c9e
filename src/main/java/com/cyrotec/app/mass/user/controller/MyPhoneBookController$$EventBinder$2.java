/*
 * Receives the Long payload of the phone_book_CALL_PHONE bus event and passes it to the
 * controller's dialContact. call delegates to onCallPhone, which skips the event when the weakly
 * held controller is no longer reachable.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class MyPhoneBookController$$EventBinder$2 implements Action1<Long> {
  final MyPhoneBookController$$EventBinder binder;
  final WeakReference reference;

  MyPhoneBookController$$EventBinder$2(MyPhoneBookController$$EventBinder binder, WeakReference reference) {
    this.binder = binder;
    this.reference = reference;
  }

  public void call(Long customerId) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$2", "rx");onCallPhone(customerId);
  }

  public void onCallPhone(Long customerId) {
    // A collected controller makes this a no-op; nothing is queued or retried.
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$2", "rx");if (this.reference.get() != null) {
      ((MyPhoneBookController)this.reference.get()).dialContact(customerId);
    }
  }
}
