package com.cyrotec.app.push.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;

/** Requests of the notice centre's messages. */
public class ChattingApi {

    /** Tells the server the user read a system message (with the action it carries). */
    @Post("pub/v10/message/read_ack")
    public static class SystemMessageReadAckRequest extends YmtRequest<YmtResponse> {
        /**
         * Read when the request is built, so it holds the user logged in at that moment, not at
         * send time.
         */
        public long customer_id = UserInfoManager.getInstance().getCustomerId();
        public String message_id;
        public int action;

        public void setMessageId(String messageId) {
            this.message_id = messageId;
        }

        public void setAction(int action) {
            this.action = action;
        }
    }
}
