/*
 * Response callback for a message-status acknowledgement request; the completed response is
 * received and ignored.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.api.NativeChatApi;

class YmtChatManager$27 extends APICallback<NativeChatApi.UpdateMessageStatusAckReponse> {
    final  YmtChatManager ymtChatManager;

    YmtChatManager$27(YmtChatManager ymtChatManager) {
        this.ymtChatManager = ymtChatManager;
    }

    /**
     * Nothing is done with the result, whether it succeeded or failed.
     */
    @Override
    public void completedResponse(IAPIRequest request, NativeChatApi.UpdateMessageStatusAckReponse response) {
    }
}
