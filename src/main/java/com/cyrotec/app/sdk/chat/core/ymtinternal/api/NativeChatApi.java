package com.cyrotec.app.sdk.chat.core.ymtinternal.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.YmtConversionWithNewMsg;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

/** The chat core's requests: send a message, fetch new ones, page the history, change statuses. */
public class NativeChatApi {

    /** Sends a message from the user to the peer, in the dialog when it has a server id. */
    @Post("pub/v10/appim/send_message/send.json")
    public static class SendMessageRequest extends YmtRequest<SendMessageResponse> {
        /**
         * Field initializers run when the request object is built. customer_id, sender_name and
         * sender_icon therefore belong to the user logged in at that moment, not at send time. The
         * same holds for customer_id in the requests below.
         */
        public long customer_id = UserInfoManager.getInstance().getCustomerId();
        public String sender_name = UserInfoManager.getInstance().getNickName();
        public String sender_icon = UserInfoManager.getInstance().getAvatarUrl();
        public String dialog_id;
        public long peer_uid;
        public int msg_type;
        public String content;
        public String meta;
        public String service_source;
        public String object_id;

        public SendMessageRequest(YmtMessage message, String serviceSource, String objectId) {
            dialog_id = message.getDialog_id();
            // The message's customer_id goes out as peer_uid, so on an outgoing message it must
            // hold the peer's id, not the user's.
            peer_uid = message.getCustomer_id();
            msg_type = message.getMsg_type();
            content = message.getContent();
            meta = message.getMeta();
            service_source = serviceSource;
            object_id = objectId;
        }
    }

    public static class SendMessageResponse extends YmtResponse {
        public String dialog_id;
        public int msg_id;
        public long action_time;
    }

    /** The messages the user has not fetched yet, by dialog, with the dialogs' tips. */
    @Post("pub/v10/appim/new_messages.json")
    public static class NewMessagesRequest extends YmtRequest<NewMessagesResponse> {
        public long customer_id = UserInfoManager.getInstance().getCustomerId();
        public String channel;

        public NewMessagesRequest(String channel) {
            this.channel = channel;
        }
    }

    public static class NewMessagesResponse extends YmtResponse {
        public ArrayList<YmtConversionWithNewMsg> result;
        public ArrayList<ChatCommonTips> tips;
    }

    /** A page of the dialog's stored messages before before_msg_id (the newest when 0), oldest first. */
    @Post("pub/v10/appim/history_messages.json")
    public static class HistoryMessagesRequest extends YmtRequest<HistoryMessagesResponse> {
        public long customer_id = UserInfoManager.getInstance().getCustomerId();
        public String dialog_id;
        public long before_msg_id;
        public int count;

        public HistoryMessagesRequest(String dialogId, long beforeMsgId, int count) {
            this.dialog_id = dialogId;
            this.before_msg_id = beforeMsgId;
            this.count = count;
        }
    }

    public static class HistoryMessagesResponse extends YmtResponse {
        public ArrayList<YmtMessage> result;
    }

    /** Status 0 withdraws the user's own messages; 3, 4 and 5 acknowledge the peer's (played, seen, read). */
    @Post("pub/v10/appim/message_status.json")
    public static class UpdateMessageStatusRequest extends YmtRequest<UpdateMessageStatusResponse> {
        public long customer_id = UserInfoManager.getInstance().getCustomerId();
        public String dialog_id;
        public long peer_uid;
        public int status;
        /**
         * The single status applies to every id in msg_ids. An empty array sends no id.
         */
        public long[] msg_ids;

        public UpdateMessageStatusRequest(String dialogId, long peerUid, int status, long[] msgIds) {
            this.dialog_id = dialogId;
            this.peer_uid = peerUid;
            this.status = status;
            this.msg_ids = msgIds;
        }
    }

    public static class UpdateMessageStatusResponse extends YmtResponse {
    }

    /** Pins the dialog with the peer to the top of the user's list (1) or unpins it (0); switch_status answers it back. */
    @Post("pub/v10/appim/sticky_on_top")
    public static class StickyOnTopRequest extends YmtRequest<YmtResponse> {
        /**
         * Unlike the other requests, this one carries no customer_id field, and it reads the
         * answer as a plain YmtResponse.
         */
        public long peer_cid;
        public String dialog_id;
        public int sticky_on_top_status;

        public StickyOnTopRequest(long peerCid, String dialogId, int stickyOnTopStatus) {
            this.peer_cid = peerCid;
            this.dialog_id = dialogId;
            this.sticky_on_top_status = stickyOnTopStatus;
        }
    }
}
