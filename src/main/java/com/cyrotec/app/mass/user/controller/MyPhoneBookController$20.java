/*
 * API callback for adding several contacts at once. It reports false for transport failures, for
 * null or error-status responses, and for a result list that is null or empty, so an empty batch
 * counts as failure. A non-empty list is handed to MyPhoneBookController$20$1 on the background
 * executor, which reports true after caching.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user.api.UserCenterApi;

import org.apache.http.Header;

class MyPhoneBookController$20 extends APICallback {
    final MyPhoneBookController controller;
    final MyPhoneBookController.CallBack callback;

    MyPhoneBookController$20(MyPhoneBookController controller, MyPhoneBookController.CallBack callBack) {
        this.controller = controller;
        this.callback = callBack;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        if (response == null || response.isStatusError()) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
            return;
        }
        // Assumes an AddBatchContactsResponse; a response of another subtype would throw
        // ClassCastException.
        UserCenterApi.AddBatchContactsResponse addBatchContactsResponse = (UserCenterApi.AddBatchContactsResponse) response;
        if (addBatchContactsResponse == null || addBatchContactsResponse.result == null || addBatchContactsResponse.result.size() <= 0) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else {
            YMTExecutors.getBackgroundExecutor().execute(new MyPhoneBookController$20$1(this, "MyPhoneBookController-batchAddContact", addBatchContactsResponse));
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // APICallback handles the failure before false is reported.
        super.failedResponse(statusCode, content, headers);
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
