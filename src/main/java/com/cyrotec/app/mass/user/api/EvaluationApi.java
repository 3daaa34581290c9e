package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user.apiEntity.CommentListItemEntity;
import com.cyrotec.app.mass.user.apiEntity.UserCommentListItemEntity;

import java.util.ArrayList;

/**
 * Comments on trades: those a user received, my comments as seller and as buyer, replies and
 * appeals.
 */
public class EvaluationApi {

    /** A page of the comments a user received, filtered by star (0 all) and option (0 all). */
    @Post("evaluation/user_comment_list.json")
    public static class UserCommentListRequest extends YmtRequest<UserCommentListResponse> {
        /**
         * offset counts the items already loaded and limit is the page size, so the pages run 0,
         * limit, 2 × limit.
         */
        public int offset;
        public int limit;
        public long customer_id;
        public int star;
        public int option_id;

        public UserCommentListRequest(int offset, int limit, long customer_id, int star, int option_id) {
            this.offset = offset;
            this.limit = limit;
            this.customer_id = customer_id;
            this.star = star;
            this.option_id = option_id;
        }
    }

    public static class UserCommentListResponse extends YmtResponse {
        private UserCommentListItemEntity.UserCommentGeneralEntity general;
        private ArrayList<UserCommentListItemEntity.UserCommentDetailEntity> comments;
        private ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> options;

        public UserCommentListItemEntity.UserCommentGeneralEntity getGeneral() {
            return general;
        }

        public ArrayList<UserCommentListItemEntity.UserCommentDetailEntity> getComments() {
            return comments;
        }

        public ArrayList<UserCommentListItemEntity.UserCommentOptionEntity> getOptions() {
            return options;
        }
    }

    /** The seller's reply to a comment on one of his trades. */
    @Post("evaluation/seller_reply.json")
    public static class SellerReplyRequest extends YmtRequest<YmtResponse> {
        /**
         * The reply text is sent for the comment with this comment_id.
         */
        public long comment_id;
        public String reply;

        public SellerReplyRequest(long comment_id, String reply) {
            this.comment_id = comment_id;
            this.reply = reply;
        }
    }

    /** The seller appeals a comment; an appealed comment has status 2. */
    @Post("evaluation/seller_appeal.json")
    public static class SellerApealCommentRequest extends YmtRequest<SellerApealCommentResponse> {
        public long comment_id;

        public SellerApealCommentRequest(long comment_id) {
            this.comment_id = comment_id;
        }
    }

    /**
     * Carries no fields; only success or error is used.
     */
    public static class SellerApealCommentResponse extends YmtResponse {
    }

    /** A page of the comments on my sales: order 1 newest first, 2 oldest, 3 best, 4 worst first. */
    @Post("evaluation/seller_comment_list.json")
    public static class SellerCommentListRequest extends YmtRequest<SellerCommentListResponse> {
        /**
         * These order codes are the ones MyCommentListActivity keeps in orderType.
         */
        public int order;
        public int offset;
        public int limit;

        public SellerCommentListRequest(int order, int offset, int limit) {
            this.order = order;
            this.offset = offset;
            this.limit = limit;
        }
    }

    public static class SellerCommentListResponse extends YmtResponse {
        public ArrayList<CommentListItemEntity> comments;
    }

    /** A page of my purchases: commented (status 1) or still to comment (status 2). */
    @Post("evaluation/buyer_comment_list.json")
    public static class BuyerCommentListRequest extends YmtRequest<BuyerCommentListResponse> {
        /**
         * MyCommentListActivity sends 2 for list type 2 and 1 for list type 3.
         */
        public int status;
        public int offset;
        public int limit;

        public BuyerCommentListRequest(int status, int offset, int limit) {
            this.status = status;
            this.offset = offset;
            this.limit = limit;
        }
    }

    public static class BuyerCommentListResponse extends YmtResponse {
        public ArrayList<CommentListItemEntity> comments;
        /**
         * The count of purchases still to comment, shown in the to-comment tab only when above 0.
         */
        public int cnt_seller_to_comment;
    }
}
