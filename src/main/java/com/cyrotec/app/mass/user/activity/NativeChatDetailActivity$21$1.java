/*
 * Completion callback for the quick-question send request made by NativeChatDetailActivity$21. It
 * receives the request and response and tests the response's error status, bracketed by
 * AppMethodBeat entry and exit calls with the same id.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;

class NativeChatDetailActivity$21$1 extends APICallback {
    final /* synthetic */ NativeChatDetailActivity$21 this$1;

    NativeChatDetailActivity$21$1(NativeChatDetailActivity$21 callback) {
        this.this$1 = callback;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(33173);
        if (!response.isStatusError()) {
        }
        AppMethodBeat.o(33173);
    }
}
