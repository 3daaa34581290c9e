/*
 * Response callback for a message-status update request; the completed response is received and
 * not acted on.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.api.NativeChatApi;

class YmtChatManager$28 extends APICallback<NativeChatApi.UpdateMessageStatusResponse> {
    final  YmtChatManager ymtChatManager;

    YmtChatManager$28(YmtChatManager ymtChatManager) {
        this.ymtChatManager = ymtChatManager;
    }


    @Override
    public void completedResponse(IAPIRequest request, NativeChatApi.UpdateMessageStatusResponse response) {

    }
}
