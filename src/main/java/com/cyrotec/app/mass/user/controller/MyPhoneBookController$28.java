/*
 * Handles the reply to a contact-update request. A non-error response whose result list is
 * non-empty is handed to a background task (MyPhoneBookController$28$1), which persists the
 * changed contact states; this class does not call the callback on that path. A null response, a
 * status error or an empty result reports false to the callback, and so does a transport failure.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user.api.UserCenterApi;

import java.util.List;

import org.apache.http.Header;

class MyPhoneBookController$28 extends APICallback {
    final MyPhoneBookController controller;
    final List contacts;
    final MyPhoneBookController.CallBack callback;

    MyPhoneBookController$28(MyPhoneBookController controller, List contacts, MyPhoneBookController.CallBack callback) {
        super();
        this.controller = controller;
        this.contacts = contacts;
        this.callback = callback;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        // A response that is not a status error is assumed to be an UpdateYmtContactResponse; any
        // other response type makes the cast throw ClassCastException.
        if (response != null && !response.isStatusError()) {
            UserCenterApi.UpdateYmtContactResponse updateResponse = (UserCenterApi.UpdateYmtContactResponse) response;
            if (updateResponse != null && updateResponse.result != null && updateResponse.result.size() > 0) {
                // Persist the changed contact states off the calling thread
                YMTExecutors.getBackgroundExecutor()
                        .execute(new MyPhoneBookController$28$1(this, "MyPhoneBookController-saveChangeStatus",
                                updateResponse));
                // Returning here skips the false report below, so the callback gets no result from
                // this method on success.
                return;
            }
        }
        // Reached for a null response, a status error, or a null or empty result list.
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }

    @Override
    public void failedResponse(int code, String message, Header[] headers) {
        // The failure code, message and headers are ignored; only false is reported.
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
