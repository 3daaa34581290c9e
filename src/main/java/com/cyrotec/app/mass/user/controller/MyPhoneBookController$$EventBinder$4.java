package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Handles REMOVE_PHONE_BOOK bus events by removing the contact with the id and posting the result.
 * The controller is held weakly, so it can be collected while this handler is still bound.
 */
class MyPhoneBookController$$EventBinder$4 implements Action1<Long> {
  final MyPhoneBookController$$EventBinder binder;
  final WeakReference reference;

  MyPhoneBookController$$EventBinder$4(MyPhoneBookController$$EventBinder binder, WeakReference reference) {
    this.binder = binder;
    this.reference = reference;
  }

  public void call(Long customerId) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$4", "rx");onRemovePhoneBook(customerId);
  }

  public void onRemovePhoneBook(Long customerId) {
    // If the controller has been collected, the event is ignored.
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$4", "rx");if (this.reference.get() != null) {
      MyPhoneBookController controller = (MyPhoneBookController)this.reference.get();
      controller.removeContact(customerId, new MyPhoneBookController$5(controller));
    }
  }
}
