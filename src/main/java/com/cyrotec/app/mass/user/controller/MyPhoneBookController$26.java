/*
 * Handles the download of synced contacts. A successful response can update four things on the
 * controller or in preferences: the noContacts flag, the call info (kept in memory and as JSON
 * under "call_info"), the stored imei under CONTACT_IMEI_KEY, and retryCount. Null or error-status
 * responses change nothing. There is no failedResponse override, so failures use APICallback's
 * default handling.
 */
package com.cyrotec.app.mass.user.controller;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.plugin.common.entity.CallInfoEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class MyPhoneBookController$26 extends APICallback {
    final MyPhoneBookController controller;

    MyPhoneBookController$26(MyPhoneBookController controller) {
        this.controller = controller;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        if (response != null && !response.isStatusError()) {
            UserCenterApi.DownloadYmtContactResponse downloadYmtContactResponse;
            try {
                // A response of another type is logged and treated as null, which leaves
                // noContacts true and skips every other update.
                downloadYmtContactResponse = (UserCenterApi.DownloadYmtContactResponse) response;
            } catch (Exception e) {
                LocalLog.log(e, "com/cyrotec/app/mass/user/controller/MyPhoneBookController$26");
                e.printStackTrace();
                downloadYmtContactResponse = null;
            }
            if (downloadYmtContactResponse != null && downloadYmtContactResponse.result != null && downloadYmtContactResponse.result.size() > 0) {
                this.controller.noContacts = false;
            } else {
                this.controller.noContacts = true;
            }
            // Only a handle_type above 0 replaces callInfo; 0 or below keeps the previous value
            // and the previously stored JSON.
            if (!(downloadYmtContactResponse == null || downloadYmtContactResponse.call_info == null || downloadYmtContactResponse.call_info.handle_type <= 0)) {
                this.controller.callInfo = downloadYmtContactResponse.call_info;
                Gson gson = new Gson();
                String jsonStr = "";
                try {
                    CallInfoEntity callInfoEntity = this.controller.callInfo;
                    // Because gson is a Gson, serialization always goes through
                    // NBSGsonInstrumentation.toJson.
                    jsonStr = !(gson instanceof Gson) ? gson.toJson((Object) callInfoEntity) : NBSGsonInstrumentation.toJson(gson, (Object) callInfoEntity);
                } catch (Exception e2) {
                    LocalLog.log(e2, "com/cyrotec/app/mass/user/controller/MyPhoneBookController$26");
                    e2.printStackTrace();
                }
                // If serialization threw, jsonStr stays empty and nothing is written.
                if (!TextUtils.isEmpty(jsonStr)) {
                    AppPreferences.getInstance().getSharedPreferences().edit().putString("call_info", jsonStr).apply();
                }
            }
            if (!(downloadYmtContactResponse == null || TextUtils.isEmpty(downloadYmtContactResponse.imei))) {
                AppPreferences.getInstance().getSharedPreferences().edit().putString(MyPhoneBookController.CONTACT_IMEI_KEY, downloadYmtContactResponse.imei).apply();
            }
            // Example: all = 3 sets retryCount to 3, while all = 0 leaves the old count.
            if (!(downloadYmtContactResponse == null || downloadYmtContactResponse.all <= 0)) {
                this.controller.retryCount = downloadYmtContactResponse.all;
            }
        }
    }
}
