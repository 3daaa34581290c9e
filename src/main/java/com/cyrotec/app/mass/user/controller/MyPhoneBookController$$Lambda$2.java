/*
 * Stateless Action1 that passes each SparseArray item to MyPhoneBookController.access$8400; one
 * shared instance serves every subscriber because nothing is captured.
 */
package com.cyrotec.app.mass.user.controller;

import android.util.SparseArray;

import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import rx.functions.Action1;

final class MyPhoneBookController$$Lambda$2 implements Action1
{
  private static final MyPhoneBookController$$Lambda$2 instance = new MyPhoneBookController$$Lambda$2();

  private MyPhoneBookController$$Lambda$2() {}

  public static Action1 lambdaFactory$()
  {
    return instance;
  }

  public void call(Object paramObject) {
    // Any item that is not a SparseArray fails the cast with ClassCastException.
    ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/controller/MyPhoneBookController$$Lambda$2", "rx");MyPhoneBookController.access$8400((SparseArray)paramObject);
  }
}
