/*
 * Stateless Func1 that maps a MyPhoneBookController item to its loadContactsFromDb result;
 * lambdaFactory$ hands out one shared instance because nothing is captured.
 */
package com.cyrotec.app.mass.user.controller;

import rx.functions.Func1;

final class MyPhoneBookController$$Lambda$1 implements Func1 {
  private static final MyPhoneBookController$$Lambda$1 instance = new MyPhoneBookController$$Lambda$1();

  private MyPhoneBookController$$Lambda$1() {}

  public static Func1 lambdaFactory$() {
    return instance;
  }

  public Object call(Object paramObject) {
    return ((MyPhoneBookController)paramObject).loadContactsFromDb();
  }
}
