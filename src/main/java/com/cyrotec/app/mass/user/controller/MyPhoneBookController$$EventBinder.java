/*
 * Wires a MyPhoneBookController to the RxEvents bus. bind creates one WeakReference to the
 * controller and six subscriptions. Each subscription is filtered by a phone_book event tag and
 * payload type, four Long and two Intent, and is handled by one of the numbered handler classes.
 * Every subscription observes on Schedulers.immediate, so handlers run on the thread that posts
 * the event. The returned UnBinder collects all six subscriptions for the caller.
 */
package com.cyrotec.app.mass.user.controller;

import android.content.Intent;

import com.cyrotec.app.rxbus.IEventBinder;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.rxbus.UnBinder;

import java.lang.ref.WeakReference;

import rx.schedulers.Schedulers;

public final class MyPhoneBookController$$EventBinder
  implements IEventBinder<MyPhoneBookController>
{
  /**
   * Untyped entry point; a target that is not a MyPhoneBookController fails with
   * ClassCastException.
   */
  public UnBinder binding(Object target) {
    return bind((MyPhoneBookController)target);
  }

  public UnBinder bind(MyPhoneBookController controller) {
    UnBinder unBinder = new UnBinder();
    // One reference is shared by every handler, so no subscription holds the controller strongly.
    WeakReference reference = new WeakReference(controller);
    unBinder.add(RxEvents.getInstance().asObservable(Long.class, new String[] { "com.cyrotec.app.mass.phone_book_CHECK_IN_SYS_CONSTANT" }).observeOn(Schedulers.immediate()).subscribe(new MyPhoneBookController$$EventBinder$1(this, reference)));
    unBinder.add(RxEvents.getInstance().asObservable(Long.class, new String[] { "com.cyrotec.app.mass.phone_book_CALL_PHONE" }).observeOn(Schedulers.immediate()).subscribe(new MyPhoneBookController$$EventBinder$2(this, reference)));
    unBinder.add(RxEvents.getInstance().asObservable(Long.class, new String[] { "com.cyrotec.app.mass.phone_book_CHECK_IN_PHONE_BOOK" }).observeOn(Schedulers.immediate()).subscribe(new MyPhoneBookController$$EventBinder$3(this, reference)));
    unBinder.add(RxEvents.getInstance().asObservable(Long.class, new String[] { "com.cyrotec.app.mass.phone_book_REMOVE_PHONE_BOOK" }).observeOn(Schedulers.immediate()).subscribe(new MyPhoneBookController$$EventBinder$4(this, reference)));
    unBinder.add(RxEvents.getInstance().asObservable(Intent.class, new String[] { "com.cyrotec.app.mass.phone_book_ADD_PHONE_BOOK" }).observeOn(Schedulers.immediate()).subscribe(new MyPhoneBookController$$EventBinder$5(this, reference)));
    unBinder.add(RxEvents.getInstance().asObservable(Intent.class, new String[] { "com.cyrotec.app.mass.phone_book_BATCH_ADD_PHONE_BOOK" }).observeOn(Schedulers.immediate()).subscribe(new MyPhoneBookController$$EventBinder$6(this, reference)));
    return unBinder;
  }
}
