/*
 * APICallback that carries a contact list and a CallBack. On success it sets the controller's del
 * flag to 1, passes the list to access$6700 and reports true. A null, status-error or failed
 * response dismisses the progress dialog and reports false.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.util.DialogHelper;

import java.util.List;

import org.apache.http.Header;

class MyPhoneBookController$13 extends APICallback
{
  final MyPhoneBookController controller;
  final List cache;
  final MyPhoneBookController.CallBack callBack;

  MyPhoneBookController$13(MyPhoneBookController paramMyPhoneBookController, List paramList, MyPhoneBookController.CallBack paramCallBack)
  {
    this.controller = paramMyPhoneBookController;
    this.cache = paramList;
    this.callBack = paramCallBack;
  }

  public void completedResponse(IAPIRequest paramIAPIRequest, IAPIResponse paramIAPIResponse)
  {
    // A null or status-error response dismisses the progress dialog and reports false to the
    // callback.
    if ((paramIAPIResponse == null) || (paramIAPIResponse.isStatusError())) {
      DialogHelper.dismissProgressDialog();
      if (this.callBack != null)
        this.callBack.onResult(false);
      return;
    }
    // The flag is set before the list is handed to access$6700, and both happen before the
    // callback sees true.
    this.controller.setDelFlag(1);
    MyPhoneBookController.access$6700(this.controller, this.cache);
    if (this.callBack != null)
      this.callBack.onResult(true);
  }

  @Override
  public void failedResponse(int paramInt, String paramString, Header[] paramArrayOfHeader)
  {
    // The base handler runs first, then the dialog is dismissed.
    super.failedResponse(paramInt, paramString, paramArrayOfHeader);
    DialogHelper.dismissProgressDialog();
    if (this.callBack != null)
      this.callBack.onResult(false);
  }
}
