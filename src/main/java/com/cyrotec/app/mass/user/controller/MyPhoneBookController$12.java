/*
 * Processes each page of the paged contact download. A full page is appended and the next page
 * requested, and isFetching and isDownloading stay set. A short, missing or unreadable page ends
 * the sequence: it clears both flags, removes duplicates, checks the count against retryCount,
 * caches the list and reports to the callback. Preference writes save the imei and call info along
 * the way.
 */
package com.cyrotec.app.mass.user.controller;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.plugin.common.entity.CallInfoEntity;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.NetUtil;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class MyPhoneBookController$12 extends APICallback
{
  final MyPhoneBookController controller;
  final MyPhoneBookController.CallBack callBack;
  final boolean isRefresh;

  MyPhoneBookController$12(MyPhoneBookController paramMyPhoneBookController, MyPhoneBookController.CallBack paramCallBack, boolean paramBoolean)
  {
    this.controller = paramMyPhoneBookController;
    this.callBack = paramCallBack;
    this.isRefresh = paramBoolean;
  }

  public void completedResponse(IAPIRequest paramIAPIRequest, IAPIResponse paramIAPIResponse)
  {
    // Stays null if the cast fails, which routes the response to the finishing branch.
    UserCenterApi.DownloadYmtContactResponse localDownloadYmtContactResponse = null;
    // A null or status-error response returns early. isFetching and isDownloading are cleared,
    // and the callback reports failure.
    if ((paramIAPIResponse == null) || (paramIAPIResponse.isStatusError())) {
      this.controller.isFetching = false;
      this.controller.isDownloading = false;
      if (this.callBack != null)
        this.callBack.onResult(false);
      return;
    }
    try {
      // A response of another type throws here; the exception is logged and processing continues.
      localDownloadYmtContactResponse = (UserCenterApi.DownloadYmtContactResponse)paramIAPIResponse;
    }
    catch (Exception localException)
    {
      LocalLog.log(localException, "com/cyrotec/app/mass/user/controller/MyPhoneBookController$12");
      localException.printStackTrace();
    }
    if ((localDownloadYmtContactResponse != null) && (!TextUtils.isEmpty(localDownloadYmtContactResponse.imei))) {
      // Only a non-empty imei overwrites the stored value.
      AppPreferences.getInstance().getPreferences().edit().putString(MyPhoneBookController.KEY_CONTACT_IMEI, localDownloadYmtContactResponse.imei).apply();
    }
    if ((localDownloadYmtContactResponse != null) && (localDownloadYmtContactResponse.all > 0)) {
      // all is the server's total; a value of zero or less keeps the earlier retryCount.
      this.controller.retryCount = localDownloadYmtContactResponse.all;
    }
    // Call info is kept only when handle_type is positive, both on the controller and as JSON
    // under the call_info key.
    if ((localDownloadYmtContactResponse != null) && (localDownloadYmtContactResponse.call_info != null) && (localDownloadYmtContactResponse.call_info.handle_type > 0)) {
      this.controller.callInfo = localDownloadYmtContactResponse.call_info;
      Gson localGson = new Gson();
      String str = "";
      try {
        CallInfoEntity localCallInfoEntity = this.controller.callInfo;
        if (!(localGson instanceof Gson)) {
          str = localGson.toJson(localCallInfoEntity);
        } else {
          str = NBSGsonInstrumentation.toJson((Gson) localGson, localCallInfoEntity);
        }
      } catch (Exception localException1) {
        LocalLog.log(localException1, "com/cyrotec/app/mass/user/controller/MyPhoneBookController$12");
        localException1.printStackTrace();
      }
      if (!TextUtils.isEmpty(str)) {
        AppPreferences.getInstance().getPreferences().edit().putString("call_info", str).apply();
      }
    }
    // A full page came back: request the next one
    if ((this.controller.contactList != null) && (localDownloadYmtContactResponse != null) && (localDownloadYmtContactResponse.result != null) && (localDownloadYmtContactResponse.result.size() >= this.controller.pageSize))
    {
      // Example: pageSize 50 and a 50-item page at pageIndex 1 appends 50 entries and requests
      // pageIndex 2.
      this.controller.contactList.addAll(localDownloadYmtContactResponse.result);
      this.controller.pageIndex++;
      // A null contactList sends even a full page to the finishing branch below.
      this.controller.downloadFromNetwork(this.callBack, this.isRefresh);
      // If an earlier download found no remote contacts, a refresh also broadcasts a data change.
      if ((this.controller.isEmptyRemote) && (this.isRefresh))
        this.controller.sendDataChangedBroadcast(BaseYMTApp.getContext()); 
    }
    else
    {
      // The flags are cleared before any result is reported.
      this.controller.isFetching = false;
      this.controller.isDownloading = false;
      // Example: 120 contacts at pageSize 50 end on a 20-item third page, which is appended here.
      if ((this.controller.contactList != null) && (localDownloadYmtContactResponse != null) && (localDownloadYmtContactResponse.result != null) && (localDownloadYmtContactResponse.result.size() > 0))
      {
        this.controller.contactList.addAll(localDownloadYmtContactResponse.result);
      }
      // An empty result still counts as success; isEmptyRemote records it.
      if ((this.controller.contactList == null) || (this.controller.contactList.size() <= 0)) {
        this.controller.isEmptyRemote = true;
        LogUtil.log("从网络读取青禾联系人完成 -- 用户没有使用过联系人功能");
        if (this.callBack != null)
          this.callBack.onResult(true); 
      }
      else {
        AppPreferences.getInstance().getPreferences().edit().putLong(MyPhoneBookController.KEY_DOWNLOAD_TIME, System.currentTimeMillis()).apply();
        LogUtil.log("从网络读取青禾联系人完成 -- " + this.controller.contactList.size());
        // Resets paging so the next download starts at the first page.
        this.controller.pageIndex = 1;
        if (this.controller.isEmptyRemote) {
          // After an earlier empty result, contactMap is replaced with a new empty map before
          // caching.
          this.controller.contactMap = new SparseArray();
        }

        if (this.controller.contactList == null) {
          this.controller.contactList = new ArrayList();
        }
        List localList = new ArrayList();

        // Drop duplicates; a repeated entry moves to its latest position
        for (int i = 0; i < this.controller.contactList.size(); i++)
        {
          // contains and remove compare entries with equals, scanning the list. Example: A, B, A,
          // C yields B, A, C.
          if (!localList.contains(this.controller.contactList.get(i))) {
            localList.add(this.controller.contactList.get(i));
          }
          else
          {
            localList.remove(this.controller.contactList.get(i));
            localList.add(this.controller.contactList.get(i));
          }
        }
        LogUtil.log("去掉重复前：" + this.controller.contactList.size() + "  去掉重复后：" + localList.size());
        // Checks the size before duplicates were removed, while the log shows the size after.
        // Example: retryCount 120 with 100 entries counts as incomplete.
        if ((this.controller.contactList.size() < this.controller.retryCount) && (this.controller.retryCount > 0))
        {
          LogUtil.log("下载青禾联系人不完全： 下载数量： " + localList.size() + " 服务器数量：" + this.controller.retryCount);
          // Only a network type of 4 triggers the tracking event and the delayed reset.
          if (4 == NetUtil.getNetworkType(BaseYMTApp.getContext())) {
            StatServiceUtil.trackEvent("my_phone_book", "click", "downloaderror", "", "");
            // The reset is only scheduled here; cacheContacts and the callback below still run in
            // this call.
            new Handler(Looper.getMainLooper()).postDelayed(new MyPhoneBookController$12$1(this), 1000L);
          }
        } else {
          LogUtil.log("正确下载全部青禾联系人");
        }this.controller.cacheContacts(localList, this.isRefresh);
        // Success is reported even when the download was found incomplete.
        if (this.callBack != null)
          this.callBack.onResult(true);
      }
    }
  }

  @Override
  public void failedResponse(int paramInt, String paramString, Header[] paramArrayOfHeader) {
    // Failures clear the flags. Outside a refresh the callback reports failure.
    this.controller.isFetching = false;
    this.controller.isDownloading = false;
    // A refresh shows a toast and sends the initialize-fail broadcast instead of calling back.
    if (this.isRefresh) {
      LogUtil.log("网络请求失败 ----");
      ToastUtil.show("网络请求失败 ---- 请求检查接口");
      this.controller.sendInitializeFailBroadcast(BaseYMTApp.getContext());
    } else if (this.callBack != null) {
      this.callBack.onResult(false);
    }
  }
}
