/*
 * Receives the Long payload of the phone_book_CHECK_IN_PHONE_BOOK bus event and passes it to the
 * controller's checkInPhoneBook. call delegates to onCheckInPhoneBook, which acts only while the
 * weakly held controller is still reachable.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class MyPhoneBookController$$EventBinder$3 implements Action1<Long> {
  final MyPhoneBookController$$EventBinder binder;
  final WeakReference reference;

  MyPhoneBookController$$EventBinder$3(MyPhoneBookController$$EventBinder binder, WeakReference reference) {
    this.binder = binder;
    this.reference = reference;
  }

  /**
   * Runs on the thread that delivers the event, since the binder subscribes with
   * Schedulers.immediate.
   */
  public void call(Long customerId) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$3", "rx");onCheckInPhoneBook(customerId);
  }

  public void onCheckInPhoneBook(Long customerId) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$3", "rx");if (this.reference.get() != null) {
      ((MyPhoneBookController)this.reference.get()).checkInPhoneBook(customerId);
    }
  }
}
