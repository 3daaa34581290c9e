/*
 * API callback for deleting one contact. A transport failure or a null or error-status response
 * reports false to the optional CallBack. A good response hands local cleanup to
 * MyPhoneBookController$18$1 on the background executor, and that task reports the final result.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.manager.YMTExecutors;

import org.apache.http.Header;

class MyPhoneBookController$18 extends APICallback {
    final MyPhoneBookController controller;
    final MyPhoneBookController.CallBack callback;
    final long contactId;

    MyPhoneBookController$18(MyPhoneBookController controller, MyPhoneBookController.CallBack callBack, long contactId) {
        this.controller = controller;
        this.callback = callBack;
        this.contactId = contactId;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        if (response == null || response.isStatusError()) {
            if (this.callback != null) {
                this.callback.onResult(false);
            }
        } else {
            // The cleanup runs off the calling thread, so on success the CallBack is invoked from
            // the background executor.
            YMTExecutors.getBackgroundExecutor().execute(new MyPhoneBookController$18$1(this, "MyPhoneBookController-delContact"));
        }
    }

    @Override
    public void failedResponse(int statusCode, String content, Header[] headers) {
        // APICallback handles the failure first, and false is reported after it.
        super.failedResponse(statusCode, content, headers);
        if (this.callback != null) {
            this.callback.onResult(false);
        }
    }
}
