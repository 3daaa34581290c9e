/*
 * Defines two request and response pairs. A request with no fields fetches the user's real-name
 * verification state. A second request posts a WeChat authorization code, and its answer says
 * whether the account is new.
 */
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

/**
 * The user's real-name verification state, and sign-in by a WeChat authorization code.
 */
public class UserInfoApi {

    /**
     * Has no fields, so the path alone selects the call.
     */
    @Post("user/realname_verify_info.json")
    public static class GetRealNameVerifyRequest extends YmtRequest<GetRealNameVerifyResponse> {
    }

    public static class GetRealNameVerifyResponse extends YmtResponse {
        public String real_name;
        public String id_card_number;
        /** The ID number, encrypted. */
        public String sfz_no;
        public int id_verify_status_code;
        /**
         * Unlike the other fields, this status has no getter and is read through the public field.
         */
        public int trade_verify_status_code;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getSfz_no() {
            return sfz_no;
        }

        public int getId_verify_status_code() {
            return id_verify_status_code;
        }
    }

    @Post("user/wx_authorize.json")
    public static class WxAuthorizeRequest extends YmtRequest<WxAuthorizeResponse> {
        public String code;

        public WxAuthorizeRequest(String code) {
            this.code = code;
        }
    }

    public static class WxAuthorizeResponse extends YmtResponse {
        /**
         * Whether the server reports the account signed in by this code as new.
         */
        public boolean is_new;
    }
}
