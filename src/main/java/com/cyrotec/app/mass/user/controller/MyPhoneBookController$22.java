/*
 * API callback for editing a contact. Transport failures, null or error-status responses and a
 * null result report false to the optional CallBack. Any non-null result goes to
 * MyPhoneBookController$22$1 on the background executor with no further field checks.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user.api.UserCenterApi;

import org.apache.http.Header;

class MyPhoneBookController$22 extends APICallback {
    final MyPhoneBookController controller;
    final MyPhoneBookController.CallBack callback;

    MyPhoneBookController$22(MyPhoneBookController controller, MyPhoneBookController.CallBack callBack) {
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
        // Expects an EditContactResponse; a response of another type throws ClassCastException.
        UserCenterApi.EditContactResponse editContactResponse = (UserCenterApi.EditContactResponse) response;
        if (editContactResponse == null || editContactResponse.result == null) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else {
            // Success is reported only after the background task has cached the result, not from
            // this thread.
            YMTExecutors.getBackgroundExecutor().execute(new MyPhoneBookController$22$1(this, "MyPhoneBookController-EditContactName", editContactResponse));
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // Default APICallback failure handling runs before false is sent.
        super.failedResponse(statusCode, content, headers);
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
