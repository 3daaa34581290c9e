/*
 * Receives the Intent payload of the phone_book_ADD_PHONE_BOOK bus event and passes it unchanged
 * to the controller's addContactFromIntent. call delegates to onAddPhoneBook, which ignores the
 * event once the weakly held controller has been collected.
 */
package com.cyrotec.app.mass.user.controller;

import android.content.Intent;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

class MyPhoneBookController$$EventBinder$5 implements Action1<Intent> {
  final MyPhoneBookController$$EventBinder binder;
  /**
   * Weak, so a bound subscription does not keep the controller from being collected.
   */
  final WeakReference reference;

  MyPhoneBookController$$EventBinder$5(MyPhoneBookController$$EventBinder binder, WeakReference reference) {
    this.binder = binder;
    this.reference = reference;
  }

  public void call(Intent intent) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$5", "rx");onAddPhoneBook(intent);
  }

  public void onAddPhoneBook(Intent intent) {
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$EventBinder$5", "rx");if (this.reference.get() != null) {
      ((MyPhoneBookController)this.reference.get()).addContactFromIntent(intent);
    }
  }
}
