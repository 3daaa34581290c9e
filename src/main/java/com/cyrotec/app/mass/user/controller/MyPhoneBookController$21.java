/*
 * API callback for adding one contact; it carries the CallBack and the customerId that is later
 * flagged for unread focus. Failures, null or error-status responses, and results that are null or
 * carry customer_id 0 report false. A result with a non-zero customer_id is finished by
 * MyPhoneBookController$21$1 on the background executor.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user.api.UserCenterApi;

import org.apache.http.Header;

class MyPhoneBookController$21 extends APICallback {
    final MyPhoneBookController controller;
    final MyPhoneBookController.CallBack callback;
    final long customerId;

    MyPhoneBookController$21(MyPhoneBookController controller, long customerId, MyPhoneBookController.CallBack callBack) {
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
        // The cast expects an AddContactsResponse; a response of another type throws
        // ClassCastException.
        UserCenterApi.AddContactsResponse addContactsResponse = (UserCenterApi.AddContactsResponse) response;
        if (addContactsResponse == null || addContactsResponse.result == null || addContactsResponse.result.customer_id == 0) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else {
            // Runs the local update off this thread, so on success the CallBack fires from the
            // background executor.
            YMTExecutors.getBackgroundExecutor().execute(new MyPhoneBookController$21$1(this, "MyPhoneBookController-addContact", addContactsResponse));
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        super.failedResponse(statusCode, content, headers);
        // False is reported only after APICallback's own failure handling has run.
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
