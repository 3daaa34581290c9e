/*
 * Handles the can-send check for a chat order. On a response without a status error, or on any
 * failure, it closes the progress dialog and calls goChatOrderStep1ForResult with the peer uid as
 * a string and 8.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

import org.apache.http.Header;

/**
 * 检查是否能发消息
 */
class NativeChatDetailActivity$42 extends APICallback<NativeChatApi.MsgCanSendResponse> {
    final NativeChatDetailActivity this$0;


    NativeChatDetailActivity$42(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest reqType, IAPIResponse response) {
        AppMethodBeat.i(33125);
        (NativeChatDetailActivity$42.this).handleCanSendResponse(reqType, (NativeChatApi.MsgCanSendResponse) response);
        AppMethodBeat.o(33125);
    }

    public void handleCanSendResponse(IAPIRequest reqType, NativeChatApi.MsgCanSendResponse response) {
        AppMethodBeat.i(33122);
        this.this$0.dismissProgressDialog();
        // A response flagged as a status error only closes the dialog; the order step is not
        // opened.
        if (!(response).isStatusError()) {
            PluginWorkHelper.goChatOrderStep1ForResult(this.this$0.peerUid + "", 8);
        }
        AppMethodBeat.o(33122);
    }

    @Override
    public void failedResponse(int statusCode, String responseString, Header[] headers) {
        AppMethodBeat.i(33124);
        super.failedResponse(statusCode, responseString, headers);
        this.this$0.dismissProgressDialog();
        // A failure still goes on to the order step, after the superclass handler has run. peerUid
        // + "" turns 123 into "123".
        PluginWorkHelper.goChatOrderStep1ForResult(this.this$0.peerUid + "", 8);
        AppMethodBeat.o(33124);
    }
}
