/*
 * Stateless CallBack that forwards the boolean result to MyPhoneBookController.access$8700;
 * lambdaFactory$ returns one shared instance since nothing is captured.
 */
package com.cyrotec.app.mass.user.controller;

final class MyPhoneBookController$$Lambda$5 implements MyPhoneBookController.CallBack
{
  private static final MyPhoneBookController$$Lambda$5 instance = new MyPhoneBookController$$Lambda$5();

  private MyPhoneBookController$$Lambda$5() {}

  public static MyPhoneBookController.CallBack lambdaFactory$() {
    return instance;
  }

  @Override
  public void onResult(boolean paramBoolean) {
    MyPhoneBookController.access$8700(paramBoolean);
  }
}
