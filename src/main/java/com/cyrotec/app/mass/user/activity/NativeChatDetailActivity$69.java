/*
 * Handles the reply to a request whose result is used only to hide the violation tips bar. Success
 * and failure end the same way: the progress dialog is closed and the bar is set to View.GONE. The
 * success path never reads the response body.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtResponse;

import org.apache.http.Header;

class NativeChatDetailActivity$69 extends APICallback<YmtResponse> {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$69(NativeChatDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(33072);
        this.hideTips(request, (YmtResponse) response);
        AppMethodBeat.o(33072);
    }

    public void hideTips(IAPIRequest request, YmtResponse response) {
        AppMethodBeat.i(33070);
        this.activity.dismissProgressDialog();
        this.activity.violationTipsLayout.setVisibility(8);
        AppMethodBeat.o(33070);
    }

    @Override
    public void failedResponse(int statusCode, String responseString, Header[] headers) {
        AppMethodBeat.i(33071);
        // The base class's failure handling runs before the activity's own cleanup.
        super.failedResponse(statusCode, responseString, headers);
        this.activity.dismissProgressDialog();
        this.activity.violationTipsLayout.setVisibility(8);
        AppMethodBeat.o(33071);
    }
}
