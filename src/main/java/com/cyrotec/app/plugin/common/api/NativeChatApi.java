/*
 * Defines the request that asks for all new messages of one channel. It is answered by a response
 * holding two lists, the conversations and the tips, which are read through plain getters.
 */
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.YmtConversation;

import java.util.ArrayList;

/**
 * The conversations with new messages on a channel, with the chat tips to show.
 */
public class NativeChatApi {

    @Post("chat/new_message_all.json")
    public static class NewMessageAllRequest extends YmtRequest<NewMessageAllResponse> {
        public String channel;

        public NewMessageAllRequest(String channel) {
            this.channel = channel;
        }
    }

    public static class NewMessageAllResponse extends YmtResponse {
        /**
         * Never initialised here, so it stays null when the answer does not set it; the getters
         * return the field as stored, with no copy and no null check.
         */
        public ArrayList<YmtConversation> result;
        public ArrayList<ChatCommonTips> tips;

        public ArrayList<YmtConversation> getResult() {
            return result;
        }

        public ArrayList<ChatCommonTips> getTips() {
            return tips;
        }
    }
}
