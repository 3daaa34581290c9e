/*
 * API callback for adding one contact, keyed by the customerId captured at creation. Transport
 * failures, null or error-status responses, and responses whose result is missing or has
 * customer_id 0 all report false. Only a result with a non-zero customer_id moves on to
 * MyPhoneBookController$19$1 on the background executor.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user.api.UserCenterApi;

import org.apache.http.Header;

class MyPhoneBookController$19 extends APICallback {
    final MyPhoneBookController controller;
    final long customerId;
    final MyPhoneBookController.CallBack callback;

    MyPhoneBookController$19(MyPhoneBookController controller, long customerId, MyPhoneBookController.CallBack callBack) {
        this.controller = controller;
        this.customerId = customerId;
        this.callback = callBack;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        if (response == null || response.isStatusError()) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
            return;
        }
        // Assumes the response object is an AddContactsResponse; any other subtype throws
        // ClassCastException here.
        UserCenterApi.AddContactsResponse addContactsResponse = (UserCenterApi.AddContactsResponse) response;
        // A customer_id of 0 counts as failure, so a zero id never reaches the cache.
        if (addContactsResponse == null || addContactsResponse.result == null || addContactsResponse.result.customer_id == 0) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else {
            YMTExecutors.getBackgroundExecutor().execute(new MyPhoneBookController$19$1(this, "MyPhoneBookController-addContact", addContactsResponse));
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // Default APICallback failure handling runs before false is reported.
        super.failedResponse(statusCode, content, headers);
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
