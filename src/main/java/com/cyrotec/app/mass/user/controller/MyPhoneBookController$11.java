/*
 * CallBack wrapper that updates the controller from a load result before forwarding that result.
 * True marks the contacts as loaded locally; false clears that mark and empties contactMap,
 * contactList and tagIndex. isDownloading is cleared in both cases.
 */
package com.cyrotec.app.mass.user.controller;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.cyrotec.app.mass.user.UserAuthPrefrences;

class MyPhoneBookController$11
  implements MyPhoneBookController.CallBack
{
  final MyPhoneBookController controller;
  final MyPhoneBookController.CallBack callBack;

  MyPhoneBookController$11(MyPhoneBookController paramMyPhoneBookController, MyPhoneBookController.CallBack paramCallBack)
  {
    this.controller = paramMyPhoneBookController;
    this.callBack = paramCallBack;
  }

  @Override
  public void onResult(boolean paramBoolean) {
    if (paramBoolean) {
      this.controller.isLoadedFromLocal = true;
      this.controller.isDownloading = false;
    } else {
      this.controller.isLoadedFromLocal = false;
      this.controller.isDownloading = false;
      this.controller.contactMap = new SparseArray();
      this.controller.contactList = null;
      this.controller.tagIndex = new ArrayMap();
    }
    // Stored as 1 on both outcomes, before the wrapped callback runs.
    UserAuthPrefrences.getInstance().setPhoneBookStatus(1);
    if (this.callBack != null)
      this.callBack.onResult(paramBoolean);
  }
}
