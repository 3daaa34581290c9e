/*
 * Stateless CallBack that forwards the boolean result to MyPhoneBookController.access$8800;
 * lambdaFactory$ hands out a single shared instance.
 */
package com.cyrotec.app.mass.user.controller;

final class MyPhoneBookController$$Lambda$6 implements MyPhoneBookController.CallBack
{
  private static final MyPhoneBookController$$Lambda$6 instance = new MyPhoneBookController$$Lambda$6();

  private MyPhoneBookController$$Lambda$6() {}

  public static MyPhoneBookController.CallBack lambdaFactory$() {
    return instance;
  }

  @Override
  public void onResult(boolean paramBoolean) {
    MyPhoneBookController.access$8800(paramBoolean);
  }
}
