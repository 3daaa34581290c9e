/*
 * Declares the request and response pairs behind the chat screens. They cover the IM entry check,
 * quick-reply phrases, and per-dialog switches for top, refuse and mute. They also cover call
 * refusal, dialog tips, the user's supply list, collecting and uncollecting, peer user info,
 * search tags, auto-reply, the message home list, dialog removal, the send-limit check and the
 * online check. Most requests extend YmtRequest, carry snake_case fields set in their constructors
 * and name their endpoint in @Post; most responses extend YmtResponse with public result fields.
 * The message-list and dialog-removal pairs instead serialize themselves with Gson and implement
 * IAPIResponse directly. Each of those responses copies status from a freshly parsed instance and
 * treats any nonzero status as an error.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.api;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.cyrotec.app.internet.api.IAPIObject;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.sdk.chat.user.apiEntity.DialoagMessageEntity;
import com.cyrotec.app.sdk.chat.user.apiEntity.SupplyEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoResponseEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.CreatePhraseEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.MsgSearchTagsEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.PhraseEntity;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.UserInfoEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.OSUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeChatUserApi {
    /**
     * The only field sent is os_version.
     */
    @Post("pub/v10/appim/default/Entry.json")
    public static class IMentryRequest extends YmtRequest<IMentryResponse> {
        private String os_version = "";

        public IMentryRequest() {
            try {
                // A null from OSUtil.getInstance() leaves os_version empty. Any exception is logged and also
                // leaves it empty, so building the request never fails.
                os_version = OSUtil.getInstance() != null ? OSUtil.getInstance().getOsVersion() : "";
            } catch (Exception e) {
                LocalLog.log(e , "com/cyrotec/app/sdk/chat/user/ymtinternal/api/NativeChatUserApi$IMentryRequest");
            }
        }
    }

    public static class IMentryResponse extends YmtResponse{
        public IMentryResponseEntity data;
        /**
         * Both flags are declared false.
         */
        public static class IMentryResponseEntity implements Serializable {
            public boolean reset = false;
            public boolean tip = false;
        }

    }

    /*
      获取个人快速回复列表v1
     */
    @Post("pub/v10/appim/chat_phrase/phrase_list")
    public static class GetPhraseRequest extends YmtRequest<GetPhraseResponse> {
        long peer_cid;

        public GetPhraseRequest(long peerCid) {
            peer_cid = peerCid;
        }
    }

    public static class GetPhraseResponse extends YmtResponse {
        public List<PhraseEntity> result;
    }

    /*
        创建个人快速回复v1
     */
    @Post("pub/v10/appim/chat_phrase/create")
    public static class CreatePhraseRequest extends YmtRequest<CreatePhraseResponse> {
        String phrase;

        public CreatePhraseRequest(String phrase) {
            this.phrase = phrase;
        }
    }

    public static class CreatePhraseResponse extends YmtResponse {
        public CreatePhraseEntity result;
    }

    /*
         删除个人快速回复v1
      */
    @Post("pub/v10/appim/chat_phrase/delete")
    public static class DelPhraseRequest extends YmtRequest<DelPhraseResponse> {
        int phrase_id;

        public DelPhraseRequest(int phraseId) {
            phrase_id = phraseId;
        }
    }

    public static class DelPhraseResponse extends YmtResponse {

    }

    /*
        获取会话可以选择的的各项开关状态
     */
    @Post("pub/v10/appim/default/switch_status")
    public static class GetSwicthStatusRequest extends YmtRequest<GetSwitchStatusResponse> {
        /**
         * The four switch-state and switch-toggle requests that follow carry the same pair: the
         * peer's id as a long and the dialog id as a String.
         */
        long peer_cid;
        String dialog_id;

        public GetSwicthStatusRequest(long peerCid, String dialogId) {
            peer_cid = peerCid;
            dialog_id = dialogId;
        }
    }

    public static class GetSwitchStatusResponse extends YmtResponse {
        public SwicthStatusEntity result;

        public static class SwicthStatusEntity {
            public int sticky_on_top_status;
            public int refuse_status;
            public int mute_status;
        }
    }

    /*
        当前会话开启“拒接骚扰电话”
     */
    @Post("pub/v10/appim/refuse/on")
    public static class SetRefuseSwitchOnRequest extends YmtRequest<YmtResponse> {
        long peer_cid;
        String dialog_id;

        public SetRefuseSwitchOnRequest(long peerCid, String dialogId) {
            peer_cid = peerCid;
            dialog_id = dialogId;
        }
    }

    /*
       当前会话关闭“拒接骚扰电话”
    */
    @Post("pub/v10/appim/refuse/off")
    public static class SetRefuseSwitchOffRequest extends YmtRequest<YmtResponse> {
        long peer_cid;
        String dialog_id;

        public SetRefuseSwitchOffRequest(long peerCid, String dialogId) {
            peer_cid = peerCid;
            dialog_id = dialogId;
        }
    }
    /*
        当前会话开启“消息免打扰”
    */
    @Post("pub/v10/appim/mute/on")
    public static class SetDisturbSwitchOnRequest extends YmtRequest<YmtResponse> {
        long peer_cid;
        String dialog_id;

        public SetDisturbSwitchOnRequest(long peerCid, String dialogId) {
            peer_cid = peerCid;
            dialog_id = dialogId;
        }
    }

    /*
        当前会话关闭“消息免打扰”
    */
    @Post("pub/v10/appim/mute/off")
    public static class SetDisturbSwitchOffRequest extends YmtRequest<YmtResponse> {
        long peer_cid;
        String dialog_id;

        public SetDisturbSwitchOffRequest(long peerCid, String dialogId) {
            peer_cid = peerCid;
            dialog_id = dialogId;
        }
    }

    /**
     * Takes a single status value and passes it through unchanged, unlike the dialog refuse on/off
     * requests, which use two endpoints.
     */
    @Post("uc/call/info/set_refuse.json")
    public static class SetRefuseCallRequest extends YmtRequest<YmtResponse> {
        long refuse_cid;
        int status;

        public SetRefuseCallRequest(long cid, int status) {
            this.refuse_cid = cid;
            this.status = status;
        }
    }

    @Post("uc/call/info/get_refuse_status.json")
    public static class GetRefuseCallRequest extends YmtRequest<GetRefuseCallRequestResponse> {
        long refuse_cid;
        long cid;

        /**
         * The first argument goes to refuse_cid and the second, peercid, goes to the field named
         * cid, so callers must keep this order.
         */
        public GetRefuseCallRequest(long cid, long peercid) {
            this.refuse_cid = cid;
            this.cid = peercid;
        }
    }

    public static class GetRefuseCallRequestResponse extends YmtResponse {
        public int refuse_status;
    }

    /**
     * The path starts with "/" unlike the other endpoints here, and background is false, as on the
     * tips, dialog-removal and message-list requests.
     */
    @Post(background = false, value = "/seller-home/v1/safe_pay_customer")
    public static class ChatDetailAssuredPay extends YmtRequest<ChatDetailAssuredPayResponse> {
    }

    public static class ChatDetailAssuredPayResponse extends YmtResponse {
        public boolean can_safe_pay = false;
    }

    @Post(background = false, value = "pub/v10/appim/init_dialog/close_tips.json")
    public static class ChatDetailCloseTipsRequest extends YmtRequest<YmtResponse> {
        private long customer_id;
        public ChatDetailCloseTipsRequest(long customerId) {
            customer_id = customerId;
        }
    }

    @Post(background = false, value = "pub/v10/appim/init_dialog/tips.json")
    public static class ChatDetailTipsRequest extends YmtRequest<ChatDetailTipsResponse> {
        private long customer_id;
        public ChatDetailTipsRequest(long customerId) {
            customer_id = customerId;
        }
    }

    public static class ChatDetailTipsResponse extends YmtResponse {
        public TipsResultEntity data;
        public static class TipsResultEntity {
            public String content;
            public String target_url;
        }
    }

    /*
        获取我的供求列表
     */
    @Post("supply_mgr/v15/list_supply")
    public static class getMySuplyLists extends YmtRequest<GetMySupplyListResponse> {
        int on_sale;
        int start;
        int page_size;

        /**
         * Argument order is start, onSale, pageSize, which differs from the field order.
         */
        public getMySuplyLists(int start, int onSale, int pageSize) {
            this.start = start;
            this.on_sale = onSale;
            this.page_size = pageSize;
        }
    }

    public static class GetMySupplyListResponse extends YmtResponse {
        public List<SupplyEntity> list;
        public int cnt;
    }

    /*
     取消收藏
     */
    @Post("uc/collect/appinfo/unsubscribe.json")
    public static class doUnSubscribe extends YmtRequest<YmtResponse> {
        String type;
        long key;

        /**
         * doUnSubscribe and doSubscribe carry identical type and key fields and differ only in
         * their endpoint.
         */
        public doUnSubscribe(String type, long key) {
            this.type = type;
            this.key = key;
        }
    }

    /*
        进行收藏
     */
    @Post("uc/collect/appinfo/subscribe.json")
    public static class doSubscribe extends YmtRequest<YmtResponse> {
        String type;
        long key;

        public doSubscribe(String type, long key) {
            this.type = type;
            this.key = key;
        }
    }

    /*
        会话获取个人信息
     */
    @Post("pub/v10/appim/default/user_info")
    public static class GetDialogUserInfoRequest extends YmtRequest<GetDialogUserInfoResponse> {

        long peer_cid;

        public GetDialogUserInfoRequest(long peerCid) {
            peer_cid = peerCid;
        }
    }

    public static class GetDialogUserInfoResponse extends YmtResponse {
        public UserInfoEntity result;
    }

    @Post("visitor/v1/msg_search_tags")
    public static class GetMagSearchTagsRequest extends YmtRequest<MsgSearchTagsResponse> {

    }


    public static class MsgSearchTagsResponse extends YmtResponse {
        public MsgSearchTagsEntity data;
    }

    /*
        保存自动回复内容
     */
    @Post("pub/v10/appim/auto_reply/save")
    public static class SaveAutoResponseRequest extends YmtRequest<YmtResponse> {
        String content;

        /**
         * Sends one content string, whereas AutoReplyApi's save request sends a list of items.
         */
        public SaveAutoResponseRequest(String content) {
            this.content = content;
        }
    }

    /*
        关闭自动回复开关
     */
    @Post("pub/v10/appim/auto_reply/off")
    public static class SetAutoResponseOffRequest extends YmtRequest<YmtResponse> {
    }

    /**
     * Like the off request above, this carries no fields; the endpoint alone chooses the action.
     */
    @Post("pub/v10/appim/auto_reply/on")
    public static class SetAutoResponseOnRequest extends YmtRequest<YmtResponse> {
    }

    @Post("pub/v10/appim/auto_reply/info")
    public static class GetAutoReplyDataRequest extends YmtRequest<GetAutoResponseDataResponse> {
    }

    public static class GetAutoResponseDataResponse extends YmtResponse {
        public AutoResponseEntity result;
    }


    @Post(background = false, value = "pub/v10/message/dialog_remove")
    public static class MessageDialogRemoveRequest extends YmtRequest<MessageDialogRemoveResponse> {
        /**
         * dialog_id is an int here, while the switch requests above send it as a String.
         */
        private int dialog_id;
        private int message_type;

        public MessageDialogRemoveRequest(int dialogId, int messageType) {
            dialog_id = dialogId;
            message_type = messageType;
        }

        @Override
        public JSONObject toJSONObject() throws JSONException {
            Gson gson = new Gson();
            return NBSJSONObjectInstrumentation.init(!(gson instanceof Gson) ? gson.toJson(this) : NBSGsonInstrumentation.toJson(gson, this));
        }

        /**
         * Returns null rather than a byte body.
         */
        public byte[] getPostBlob() {
            return null;
        }
    }

    /**
     * Implements IAPIResponse directly rather than extending YmtResponse, and reads only status.
     */
    public static class MessageDialogRemoveResponse implements IAPIResponse {

        private int status;

        @Override
        public void populateUsingJSONObject(JSONObject jsonObject) throws JSONException {
            Gson gson = new Gson();
            String json = !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject);
            MessageDialogRemoveResponse ret = (MessageDialogRemoveResponse) (!(gson instanceof Gson) ? gson.fromJson(json, MessageDialogRemoveResponse.class) : NBSGsonInstrumentation.fromJson(gson, json, MessageDialogRemoveResponse.class));
            if (ret != null) {
                this.status = ret.status;
            }
        }

        @Override
        public boolean isStatusError() {
            // Any nonzero value is an error, e.g. 0 is success while 1 or -1 is an error.
            return status != 0;
        }

        @Override
        public IAPIObject commonResponseData() {
            // No common response data is provided, so callers get null here.
            return null;
        }
    }

    @Post(background = false, value = "pub/v10/message/home")
    public static class MessageListRequest extends YmtRequest<MessageListResponse> {
        private int start;
        private int pagesize;

        public MessageListRequest(int start, int pagesize) {
            this.start = start;
            this.pagesize = pagesize;
        }

        @Override
        public JSONObject toJSONObject() throws JSONException {
            Gson gson = new Gson();
            return NBSJSONObjectInstrumentation.init(!(gson instanceof Gson) ? gson.toJson(this) : NBSGsonInstrumentation.toJson(gson, this));
        }

        public byte[] getPostBlob() {
            return null;
        }
    }

    public static class MessageListResponse implements IAPIResponse {

        private int status;

        /**
         * Returns the stored list itself. It is null until populateUsingJSONObject copies a parsed
         * list in, and stays null if the parsed JSON had no dialogs.
         */
        public ArrayList<DialoagMessageEntity> getDialogs() {
            return dialogs;
        }

        private ArrayList<DialoagMessageEntity> dialogs;

        @Override
        public void populateUsingJSONObject(JSONObject jsonObject) throws JSONException {
            Gson gson = new Gson();
            String json = !(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject);
            MessageListResponse ret = (MessageListResponse) (!(gson instanceof Gson) ? gson.fromJson(json, MessageListResponse.class) : NBSGsonInstrumentation.fromJson(gson, json, MessageListResponse.class));
            if (ret != null) {
                this.status = ret.status;
                this.dialogs = ret.dialogs;
            }
        }

        @Override
        public boolean isStatusError() {
            return status != 0;
        }


        @Override
        public IAPIObject commonResponseData() {
            return null;
        }

    }

    @Post("pub/v10/appim/check_limit")
    public static class MsgCanSendRequest extends YmtRequest<MsgCanSendResponse> {
        private long peer_uid;
        private int peer_type;
        private int type;

        public MsgCanSendRequest(long peerUid, int peerType, int type) {
            peer_uid = peerUid;
            peer_type = peerType;
            this.type = type;
        }
    }

    /**
     * Adds no fields, so a caller reads the outcome only from what YmtResponse holds.
     */
    public static class MsgCanSendResponse extends YmtResponse {

    }

    @Post("uc/ucenter/userinfo/checkonline")
    public static class CheckUserOnlineRequest extends YmtRequest<CheckUserOnlineResponse> {
        public ArrayList<Long> check_customer_ids;

        /**
         * The caller's list is stored by reference, not copied.
         */
        public CheckUserOnlineRequest(ArrayList<Long> list) {
            check_customer_ids = list;
        }
    }

    public static class CheckUserOnlineResponse extends YmtResponse {
        /**
         * Parsed into a HashSet, so repeated ids collapse into one entry and membership checks are
         * direct.
         */
        public HashSet<Long> result;
    }


}
