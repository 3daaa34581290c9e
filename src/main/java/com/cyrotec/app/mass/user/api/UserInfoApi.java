package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.mass.user.apiEntity.AuthUserInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.FollowCustomerInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.PublicNumAddInfoEntity;
import com.cyrotec.app.mass.user.apiEntity.PublicNumVerifyInfoEntity;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.plugin.common.entity.VideoPicUploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user plug-in's profile, verification and follower requests.
 */
public class UserInfoApi {

    /** Removes one of my introduction videos (data_type "5"). */
    @Post("user_profile/delete_introduce_video.json")
    public static class DeleteUserIntroduceVideoRequest extends YmtRequest<PublishVideoUploadApi.VideoDelResponse> {
        /**
         * There is no constructor, so every field stays null until its setter is called; the
         * answer type is shared with PublishVideoUploadApi's video delete.
         */
        public String supply_id;
        public String v_url;
        /**
         * "5" is the value for introduction videos.
         */
        public String data_type;

        public void setSupply_id(String supply_id) {
            this.supply_id = supply_id;
        }

        public void setV_url(String v_url) {
            this.v_url = v_url;
        }

        public void setData_type(String data_type) {
            this.data_type = data_type;
        }
    }

    /** The state of one verification scene ("video", "public_account", "new_business"). */
    @Post("uc/verify/status.json")
    public static class PublicNumVerifyStatusRequest extends YmtRequest<PublicNumVerifyStatusResponse> {
        /**
         * One of "video", "public_account" or "new_business"; each scene has its own state.
         */
        public String scene;

        public PublicNumVerifyStatusRequest(String scene) {
            this.scene = scene;
        }
    }

    public static class PublicNumVerifyStatusResponse extends YmtResponse {
        public PublicNumVerifyInfoEntity verify_info;
        public AuthUserInfoEntity user_info;
        public List<String> business_type;
    }

    /** Submits the form of a verification scene for review. */
    @Post("uc/verify/submit.json")
    public static class PublishEditPublicNumInfoRequest extends YmtRequest<PublishEditPublicNumInfoResponse> {
        public String scene;
        /**
         * The form for the same scene string that the status request uses.
         */
        public PublicNumAddInfoEntity info;

        public PublishEditPublicNumInfoRequest(String scene, PublicNumAddInfoEntity info) {
            this.scene = scene;
            this.info = info;
        }
    }

    public static class PublishEditPublicNumInfoResponse extends YmtResponse {
    }

    /** Submits the recorded video of the video check. */
    @Post("uc/verify/video_submit.json")
    public static class AdvanceUserAuthRequest extends YmtRequest<AdvanceUserAuthResponse> {
        public String video;
        public String preview;
        public String call_back;

        public AdvanceUserAuthRequest(String video, String preview, String call_back) {
            this.video = video;
            this.preview = preview;
            this.call_back = call_back;
        }
    }

    public static class AdvanceUserAuthResponse extends YmtResponse {
    }

    /** Checks that a bank card is the named person's, as the check that stands in for the video. */
    @Post("uc/verify/bank_card.json")
    public static class BankCardAuthRequest extends YmtRequest<BankCardAuthResponse> {
        /**
         * The name, the ID number and the card number must belong to one person for the check to
         * pass.
         */
        public String user_name;
        public String id_no;
        public String card_no;
        public String call_back;

        public BankCardAuthRequest(String user_name, String id_no, String card_no, String call_back) {
            this.user_name = user_name;
            this.id_no = id_no;
            this.card_no = card_no;
            this.call_back = call_back;
        }
    }

    public static class BankCardAuthResponse extends YmtResponse {
        /** Why the check was refused. */
        public String msg;
    }

    /** After a face check: moves the login to a new mobile number. */
    @Post("ymtpay_account/change_login_mobile_ocr")
    public static class AccountChangeRequest extends YmtRequest<AccountChangeResponse> {
        /**
         * The three face-check requests use paths without the ".json" suffix the others carry;
         * keep them as they are. customer_id is a boxed Long here and may be null.
         */
        public Long customer_id;
        public String mobile;
        /**
         * pay_no and client_time are sent the same way by all three face-check requests.
         */
        public String pay_no;
        /**
         * A String, not a number.
         */
        public String client_time;

        public AccountChangeRequest(Long customer_id, String mobile, String pay_no, String client_time) {
            this.customer_id = customer_id;
            this.mobile = mobile;
            this.pay_no = pay_no;
            this.client_time = client_time;
        }
    }

    public static class AccountChangeResponse extends YmtResponse {
    }

    /** After a face check: unbinds the bank card. */
    @Post("ymtpay_bankcard/unbind_ocr")
    public static class FaceDelBankCardRequest extends YmtRequest<FaceDelBankCardResponse> {
        public String pay_no;
        public String client_time;

        public FaceDelBankCardRequest(String pay_no, String client_time) {
            this.pay_no = pay_no;
            this.client_time = client_time;
        }
    }

    public static class FaceDelBankCardResponse extends YmtResponse {
    }

    /** After a face check: sets a new payment password. */
    @Post("ymtpay_account/reset_password_ocr")
    public static class PswResetByOcrRequest extends YmtRequest<PswResetByOcrResponse> {
        public String password;
        public String pay_no;
        public String client_time;

        public PswResetByOcrRequest(String password, String pay_no, String client_time) {
            this.password = password;
            this.pay_no = pay_no;
            this.client_time = client_time;
        }
    }

    public static class PswResetByOcrResponse extends YmtResponse {
    }

    /** My profile and identity. */
    @Post("user_profile/identify.json")
    public static class GetUserIdentifyRequest extends YmtRequest<GetUserIdentifyResponse> {
    }

    public static class GetUserIdentifyResponse extends YmtResponse {
        /**
         * An int flag, not a boolean.
         */
        public int is_business;
        public String business_title;
        public String business_type;
        public String user_name;
        public int user_type;
        public ArrayList<Integer> user_tags;
        public String portrait;
        public String introduce;
        public String introduce_reason;
        public String uinfo_complete_msg;
        /**
         * The same location_id that SetUserIdentifyRequest sends, so a value read here can be sent
         * back unchanged.
         */
        public int location_id;
        public String location_name;
        public String main_product;
        public List<VideoPicUploadEntity> video_img;
        /**
         * Each scope entry is a map of string keys to string values.
         */
        public List<Map<String, String>> business_scope;
        public int identity_perfect;
    }

    /** Saves avatar, name, introduction and media; the answer holds what is stored. */
    @Post("user_profile/edit.json")
    public static class EditUserInfoRequest extends YmtRequest<EditUserInfoResponse> {
        public String portrait;
        public String user_name;
        public String main_product;
        /**
         * user_type is also sent by SetUserNickNameRequest and SetUserIdentifyRequest, and
         * GetUserIdentifyResponse returns it.
         */
        public int user_type;
        public String introduce;
        public List<VideoPicUploadEntity> video_img;

        public EditUserInfoRequest(String portrait, String user_name, String main_product, int user_type, String introduce, List<VideoPicUploadEntity> video_img) {
            this.portrait = portrait;
            this.user_name = user_name;
            this.main_product = main_product;
            this.user_type = user_type;
            this.introduce = introduce;
            this.video_img = video_img;
        }
    }

    public static class EditUserInfoResponse extends YmtResponse {
        public EditUserInfoData data;
    }

    /**
     * It is read-only outside the parser, like the other getter-only answers.
     */
    public static class EditUserInfoData {
        private String introduce;
        private String portrait;
        private String introduce_img;
        /**
         * An int state of the introduction, separate from the introduce text.
         */
        private int introduce_status;

        public String getIntroduce() {
            return introduce;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getIntroduce_img() {
            return introduce_img;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }
    }

    /** Saves the company profile: name, identity, avatar, main products, location, media. */
    @Post("user_profile/set_identify.json")
    public static class SetUserIdentifyRequest extends YmtRequest<SetUserIdentifyResponse> {
        public String user_name;
        public int user_type;
        public String portrait;
        public String main_product;
        /**
         * An int id; location_name is not sent, only returned by GetUserIdentifyResponse.
         */
        public int location_id;
        public List<VideoPicUploadEntity> video_img;
        public String introduce;
        public String business_title;

        public SetUserIdentifyRequest(String user_name, int user_type, String portrait, String main_product, int location_id, List<VideoPicUploadEntity> video_img, String introduce, String business_title) {
            this.user_name = user_name;
            this.user_type = user_type;
            this.portrait = portrait;
            this.main_product = main_product;
            this.location_id = location_id;
            this.video_img = video_img;
            this.introduce = introduce;
            this.business_title = business_title;
        }
    }

    public static class SetUserIdentifyResponse extends YmtResponse {
    }

    @Post("user_profile/set_nickname.json")
    public static class SetUserNickNameRequest extends YmtRequest<YmtResponse> {
        public String user_name;
        public int user_type;

        public SetUserNickNameRequest(String user_name, int user_type) {
            this.user_name = user_name;
            this.user_type = user_type;
        }
    }

    /** A page of the people who follow me. */
    @Post("user_relation/follow_me_list.json")
    public static class FollowMeListRequest extends YmtRequest<FollowMeListResponse> {
        public int page;
        public int page_size;

        public FollowMeListRequest(int page, int page_size) {
            this.page = page;
            this.page_size = page_size;
        }
    }

    public static class FollowMeListResponse extends YmtResponse {
        /**
         * One page of followers; total counts all of them, not only this page.
         */
        public ArrayList<FollowCustomerInfoEntity> result;
        public int total;
        /**
         * FollowAllRequest acts on everyone who follows me, not only this page.
         */
        public int not_followed_fans_num;
    }

    /** Follows back everyone who follows me. */
    @Post("user_relation/follow_all.json")
    public static class FollowAllRequest extends YmtRequest<YmtResponse> {
    }

    /** The state of my enterprise verification. */
    @Post("uc/business_auth/info.json")
    public static class GetBusinessAuthInfoRequest extends YmtRequest<GetBusinessAuthInfoResponse> {
    }

    public static class GetBusinessAuthInfoResponse extends YmtResponse {
        /**
         * Read through the getters only; it is set when the answer is parsed.
         */
        private int auth_status;
        private String auth_msg;
        private List<String> auth_result;
        private String auth_reason;
        private int refuse_type;
        /**
         * The reasons arrive as a map of string keys to string values, not as a list.
         */
        private Map<String, String> refuse_reason;
        private String auth_help;

        public int getAuth_status() {
            return auth_status;
        }

        public String getAuth_msg() {
            return auth_msg;
        }

        public List<String> getAuth_result() {
            return auth_result;
        }

        public String getAuth_reason() {
            return auth_reason;
        }

        public int getRefuse_type() {
            return refuse_type;
        }

        public Map<String, String> getRefuse_reason() {
            return refuse_reason;
        }

        public String getAuth_help() {
            return auth_help;
        }
    }

    /**
     * The enterprise verification pictures: type 1 with the legal person's ID card, 2 with an
     * authorisation letter and the contact's ID card, 3 with the company account.
     */
    @Post("uc/business_auth/submit.json")
    public static class BusinessAuthRequest extends YmtRequest<GetBusinessAuthInfoResponse> {
        /**
         * There is no constructor, so type stays 0 unless set, and 0 is none of the three types
         * named above. The answer has the shape of GetBusinessAuthInfoResponse, so the state after
         * submission can be read as the info request reads it.
         */
        public int type;
        public String business_license;
        public String legal_person_idcard;
        public String company_account;
        public String authorization;
        public String contact_person_idcard;
    }
}
