package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

/**
 * Chat push messages: reports that a pushed message was read, by how it came ("pull") and its
 * action.
 */
public class ChatApi {

    @Post("push/read.json")
    public static class PushReadRequest extends YmtRequest<PushReadResponse> {
        public String channel;
        /**
         * Boxed, so it may be null, unlike the primitive action.
         */
        public Long message_id;
        public int action;

        public PushReadRequest(String channel, Long messageId, int action) {
            this.channel = channel;
            this.message_id = messageId;
            this.action = action;
        }
    }

    public static class PushReadResponse extends YmtResponse {
    }
}
