/*
 * Receives the Long payload of the phone_book_CHECK_IN_SYS_CONSTANT bus event and hands it to the
 * controller's checkSysContact. call delegates to onCheckInSysConstant, which does nothing once
 * the weakly held controller has been collected.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class MyPhoneBookController$$EventBinder$1 implements Action1<Long> {
  final MyPhoneBookController$$EventBinder binder;
  /**
   * The same reference is shared by all six handlers created in one bind call.
   */
  final WeakReference reference;

  MyPhoneBookController$$EventBinder$1(MyPhoneBookController$$EventBinder binder, WeakReference reference) {
    this.binder = binder;
    this.reference = reference;
  }

  public void call(Long customerId) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$1", "rx");onCheckInSysConstant(customerId);
  }

  public void onCheckInSysConstant(Long customerId) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$1", "rx");if (this.reference.get() != null) {
      ((MyPhoneBookController)this.reference.get()).checkSysContact(customerId);
    }
  }
}
