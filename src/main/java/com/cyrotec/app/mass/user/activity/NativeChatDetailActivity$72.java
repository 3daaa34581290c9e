/*
 * Handles the reply that decides whether the assured-payment option is offered in the chat. The
 * layout is shown only when the request succeeded and WeexUpdater reports the
 * assured_contract_list page. Every other outcome, including a network failure, makes it
 * invisible. The progress dialog is closed on both paths.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.plugin.common.manager.WeexUpdater;

import org.apache.http.Header;

class NativeChatDetailActivity$72 extends APICallback<NativeChatApi.ChatDetailAssuredPayResponse> {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$72(NativeChatDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(33165);
        this.updateAssuredPayVisibility(request, (NativeChatApi.ChatDetailAssuredPayResponse) response);
        AppMethodBeat.o(33165);
    }

    public void updateAssuredPayVisibility(IAPIRequest request, NativeChatApi.ChatDetailAssuredPayResponse response) {
        AppMethodBeat.i(33163);
        this.activity.dismissProgressDialog();
        // All three checks must pass: status 0, can_safe_pay true and the page present. For
        // example, status 0 with can_safe_pay true but no page still hides the layout.
        if (response.getStatus() == 0 && response.can_safe_pay && WeexUpdater.getInstance().hasCurrentPage("assured_contract_list")) {
            this.activity.chooseAssuredLayout.setVisibility(0);
        } else {
            // 4 is View.INVISIBLE, which keeps the layout's space, unlike the GONE used for the
            // tips bar.
            this.activity.chooseAssuredLayout.setVisibility(4);
        }
        AppMethodBeat.o(33163);
    }

    @Override
    public void failedResponse(int statusCode, String responseString, Header[] headers) {
        AppMethodBeat.i(33164);
        super.failedResponse(statusCode, responseString, headers);
        this.activity.dismissProgressDialog();
        this.activity.chooseAssuredLayout.setVisibility(4);
        AppMethodBeat.o(33164);
    }
}
