/*
 * Stateless Action1 that casts each item to Long and passes it to
 * MyPhoneBookController.access$8600; lambdaFactory$ always returns the single shared instance.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class MyPhoneBookController$$Lambda$4 implements Action1
{
  private static final MyPhoneBookController$$Lambda$4 instance = new MyPhoneBookController$$Lambda$4();

  private MyPhoneBookController$$Lambda$4() {}

  public static Action1 lambdaFactory$()
  {
    return instance;
  }

  public void call(Object paramObject) {
    // An item that is not a Long fails the cast before access$8600 is reached.
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$Lambda$4", "rx");MyPhoneBookController.access$8600((Long)paramObject);
  }
}
