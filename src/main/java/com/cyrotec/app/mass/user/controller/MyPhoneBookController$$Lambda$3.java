/*
 * Func1 that captures a controller and a Long id, and forwards each item together with both to
 * MyPhoneBookController.access$8500, returning its result.
 */
package com.cyrotec.app.mass.user.controller;

import rx.functions.Func1;

final class MyPhoneBookController$$Lambda$3 implements Func1
{
  private final MyPhoneBookController controller;
  private final Long id;

  private MyPhoneBookController$$Lambda$3(MyPhoneBookController paramMyPhoneBookController, Long paramLong)
  {
    this.controller = paramMyPhoneBookController;
    this.id = paramLong;
  }

  /**
   * Creates a new instance on each call because the captured controller and id differ.
   */
  public static Func1 lambdaFactory$(MyPhoneBookController paramMyPhoneBookController, Long paramLong) {
    return new MyPhoneBookController$$Lambda$3(paramMyPhoneBookController, paramLong);
  }

  public Object call(Object paramObject) {
    return MyPhoneBookController.access$8500(this.controller, this.id, paramObject);
  }
}
