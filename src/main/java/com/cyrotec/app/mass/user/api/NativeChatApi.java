package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;
import com.cyrotec.app.mass.user.apiEntity.PrivateLetterPageEntity;
import com.cyrotec.app.mass.user.apiEntity.QuickMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user plug-in's chat-side requests: interaction news, quick messages, the interest a
 * customer manager's push raised and the private letter's page.
 */
public class NativeChatApi {

    /** A page of interaction news (follows and the like), newest first. */
    @Post("news/interact_list.json")
    public static class GetNewsInteractRequest extends YmtRequest<GetNewsInteractReponse> {
        /**
         * Which number the first page has is not shown here; take it from the callers.
         */
        public int page;
        public int page_size;

        public GetNewsInteractRequest(int page, int page_size) {
            this.page = page;
            this.page_size = page_size;
        }
    }

    /**
     * Reponse is spelled as it stands; the request's generic type names this class.
     */
    public static class GetNewsInteractReponse extends YmtResponse {
        public List<NewsInteractEntity> data;
    }

    /** Adds a quick message; the answer holds all of them. */
    @Post("chat/quick_message/add.json")
    public static class QuickMessageAddRequest extends YmtRequest<QuickMessageAddResponse> {
        public String content;

        public QuickMessageAddRequest(String content) {
            this.content = content;
        }
    }

    public static class QuickMessageAddResponse extends YmtResponse {
        /**
         * Holds the whole list after the addition, not only the new entry, so the shown list can
         * be replaced with it.
         */
        public ArrayList<QuickMessageEntity> res;
    }

    /** Deletes a quick message; the answer holds those left. */
    @Post("chat/quick_message/del.json")
    public static class QuickMessageDelRequest extends YmtRequest<QuickMessageDelResponse> {
        public long msg_id;

        public QuickMessageDelRequest(long msg_id) {
            this.msg_id = msg_id;
        }
    }

    public static class QuickMessageDelResponse extends YmtResponse {
        /**
         * Holds the entries that remain after the deletion, in the same shape as the add answer.
         */
        public ArrayList<QuickMessageEntity> res;
    }

    /** Records that I showed interest in a customer manager's push message. */
    @Post("scrm/cal_interest.json")
    public static class CalInterestRequest extends YmtRequest<YmtResponse> {
        /**
         * The id of the push message itself, not of the customer manager who sent it.
         */
        public long scrm_msg_id;

        public CalInterestRequest(long scrm_msg_id) {
            this.scrm_msg_id = scrm_msg_id;
        }
    }

    /** The private letter's page with the peer: its state, its templates and whether input is open. */
    @Post("chat/private_letter/init.json")
    public static class InitPrivateLetterRequest extends YmtRequest<InitPrivateLetterResponse> {
        /**
         * Read from UserInfoManager when the request object is built, so a request built before an
         * account change still carries the old customer id.
         */
        public long customer_id = UserInfoManager.getInstance().getCustomerId();
        public long peer_uid;

        public InitPrivateLetterRequest(long peer_uid) {
            this.peer_uid = peer_uid;
        }
    }

    public static class InitPrivateLetterResponse extends YmtResponse {
        public PrivateLetterPageEntity result;
    }
}
