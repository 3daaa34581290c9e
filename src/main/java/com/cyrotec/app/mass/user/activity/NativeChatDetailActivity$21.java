/*
 * Completion callback for a quick-question lookup. On a successful response it serializes the
 * returned meta to JSON and sends it to the chat peer through the activity's api, with
 * NativeChatDetailActivity$21$1 as the reply handler.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.api.UserCenterApi;
import com.cyrotec.app.mass.user.apiEntity.AskQuickMsgMeta;
import com.cyrotec.app.util.JsonHelper;

class NativeChatDetailActivity$21 extends APICallback {
    final /* synthetic */ NativeChatDetailActivity this$0;

    NativeChatDetailActivity$21(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(33172);
        if (!response.isStatusError()) {
            // The cast expects a UserCenterApi.QuickQuestionResponse; an error status or a null
            // data field means nothing is sent.
            AskQuickMsgMeta askQuickMsgMeta = ((UserCenterApi.QuickQuestionResponse) response).data;
            if (askQuickMsgMeta != null) {
                String quickMessage = JsonHelper.toJson(askQuickMsgMeta);
                // Sends from the current customer id to peerUid, passing the fixed codes 22 and
                // 61, the JSON text and a fixed Chinese greeting string.
                this.this$0.api.fetch(new NativeChatApi.SendMessageApiRequest(this.this$0.peerUid, UserInfoManager.getInstance().getCustomerId(), 22, 61, quickMessage, "老板，您好！欢迎咨询，我将第一时间回复您。"), new NativeChatDetailActivity$21$1(this));
            }
        }
        AppMethodBeat.o(33172);
    }
}
