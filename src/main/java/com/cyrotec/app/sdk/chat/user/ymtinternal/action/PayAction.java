/*
 * Opens the order creation page from chat after a server check. execute2 records a click, shows
 * progress and fetches MsgCanSendRequest for the current peer. On a completed response it
 * dismisses progress and, unless the response is null or reports a status error, hides the panel
 * and opens order step one for result with REQUEST_CODE_ORDER. A failed request (network or HTTP
 * status) takes the same path to the order page, so only an explicit error status from the server
 * blocks it.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import org.apache.http.Header;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.YMTSupportApp;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.sdk.chat.user.ymtinternal.api.NativeChatUserApi;
import com.cyrotec.app.stat.StatServiceUtil;

public class PayAction extends BaseAction {
    private static final int REQUEST_CODE_ORDER = 8;

    public PayAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        StatServiceUtil.trackEvent("native_chat_page", "click", "seller_create_order", "", "");
        showProgress();
        NativeChatUserApi.MsgCanSendRequest msgCanSendRequest = new NativeChatUserApi.MsgCanSendRequest(getPeerUId(), getPeerType(), 9);
        API.fetch(msgCanSendRequest, new APICallback<NativeChatUserApi.MsgCanSendResponse>() {

            @Override
            public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
                // The cast assumes the API layer returns the response type matching
                // MsgCanSendRequest.
                handleResponse(iapiRequest, (NativeChatUserApi.MsgCanSendResponse) iapiResponse);
            }

            public void handleResponse(IAPIRequest iapiRequest, NativeChatUserApi.MsgCanSendResponse response) {
                dismissProgress();
                // Here the panel stays open and no page opens; progress was already dismissed
                // above.
                if (response == null || response.isStatusError()) {
                    return;
                }
                hidePanel();
                PluginWorkHelper.goChatOrderStep1ForResult(String.valueOf(getPeerUId()), REQUEST_CODE_ORDER);
            }

            @Override
            public void failedResponse(int status, String hintMessage, Header[] headers) {
                // Unlike a status error, a failed call still proceeds to the order page after the
                // default failure handling.
                super.failedResponse(status, hintMessage, headers);
                dismissProgress();
                hidePanel();
                PluginWorkHelper.goChatOrderStep1ForResult(String.valueOf(getPeerUId()), REQUEST_CODE_ORDER);
            }
        }, YMTSupportApp.getApp().getPageTag());
    }
}
