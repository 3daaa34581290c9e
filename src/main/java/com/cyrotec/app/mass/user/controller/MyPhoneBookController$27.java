/*
 * API callback for saving changed contact statuses. Null or error-status responses, and results
 * that are null or empty, report false to the optional CallBack. A non-empty result is merged with
 * the submitted list by MyPhoneBookController$27$1 on the background executor.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;
import com.cyrotec.app.mass.user.api.UserCenterApi;

import java.util.List;

import org.apache.http.Header;

class MyPhoneBookController$27 extends APICallback {
    final MyPhoneBookController controller;
    final MyPhoneBookController.CallBack callback;
    final List list;

    MyPhoneBookController$27(MyPhoneBookController controller, List list, MyPhoneBookController.CallBack callBack) {
        this.controller = controller;
        this.list = list;
        this.callback = callBack;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        if (response == null || response.isStatusError()) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
            return;
        }
        // Assumes an UpdateYmtContactResponse; a response of another type throws
        // ClassCastException.
        UserCenterApi.UpdateYmtContactResponse updateYmtContactResponse = (UserCenterApi.UpdateYmtContactResponse) response;
        if (updateYmtContactResponse == null || updateYmtContactResponse.result == null || updateYmtContactResponse.result.size() <= 0) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else {
            // No success report happens here; the CallBack only gets a result through
            // mergeContacts.
            YMTExecutors.getBackgroundExecutor().execute(new MyPhoneBookController$27$1(this, "MyPhoneBookController-saveChangeStatus", updateYmtContactResponse));
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // Reports false directly, without first passing the failure to APICallback's own
        // failedResponse.
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
