/*
 * Defines the POST requests for the v1 auto-reply feature: reading the current settings into an
 * AutoReplyInfoBean, saving a list of AutoReplySaveBean items, and sending an auto-reply card to
 * one peer. The save and send requests read back only the base YmtResponse.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyInfoBean;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplySaveBean;

import java.util.List;

public class AutoReplyApi {

    public static class AutoReplyInfoResponse extends YmtResponse {
        public AutoReplyInfoBean result;
    }

    @Post("pub/v10/appim/auto_reply/infov1")
    public static class AutoReplyInfoRequest extends YmtRequest<AutoReplyInfoResponse> {

    }

    @Post("pub/v10/appim/send_message/send_auto_reply_card.json")
    public static class SendAutoReplyRequest extends YmtRequest<YmtResponse> {
        public long peer_cid;

        public SendAutoReplyRequest(long cid) {
            this.peer_cid = cid;
        }
    }


    @Post("pub/v10/appim/auto_reply/savev1.json")
    public static class AutoReplySaveRequest extends YmtRequest<YmtResponse> {
        public List<AutoReplySaveBean> auto_reply_item;
        /**
         * The caller's list is stored by reference, not copied.
         */
        public AutoReplySaveRequest(List<AutoReplySaveBean> list){
            this.auto_reply_item = list;
        }
    }

}
