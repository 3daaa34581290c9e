/*
 * Runnable that reports true to the captured CallBack when run; a null callback makes it a no-op.
 */
package com.cyrotec.app.mass.user.controller;

class MyPhoneBookController$10
  implements Runnable
{
  final MyPhoneBookController controller;
  final MyPhoneBookController.CallBack callBack;

  MyPhoneBookController$10(MyPhoneBookController paramMyPhoneBookController, MyPhoneBookController.CallBack paramCallBack)
  {
    this.controller = paramMyPhoneBookController;
    this.callBack = paramCallBack;
  }

  @Override
  public void run() {
    // The result is fixed at true.
    if (this.callBack != null)
      this.callBack.onResult(true);
  }
}
