package com.cyrotec.app.mass.user.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

/**
 * SMS login: a code sent to a phone, its check, and the choice of the account to bind.
 */
public class SmsVerifyApi {

    /**
     * Sends a code to the phone; the session id in the answer links the later check to this send.
     */
    @Post("uc/sms/captcha.json")
    public static class GetSmsCaptchaRequest extends YmtRequest<GetSmsCaptchaResponse> {
        public String phone;

        public GetSmsCaptchaRequest(String phone) {
            this.phone = phone;
        }
    }

    public static class GetSmsCaptchaResponse extends YmtResponse {
        /**
         * Pass this back unchanged in SmsVerifyRequest together with the code the user typed.
         */
        public String captcha_session_id;
    }

    /** Logs in with the code; is_new_user is 1 for a phone the market had not seen. */
    @Post("uc/sms/verify.json")
    public static class SmsVerifyRequest extends YmtRequest<SmsVerifyResponse> {
        public String captcha;
        public String captcha_session_id;
        public String device_code;
        public String phone;
        public int type;

        public SmsVerifyRequest(String captcha, String captcha_session_id, String device_code, String phone, int type) {
            this.captcha = captcha;
            this.captcha_session_id = captcha_session_id;
            this.device_code = device_code;
            this.phone = phone;
            this.type = type;
        }
    }

    public static class SmsVerifyResponse extends YmtResponse {
        public int is_new_user;
        public long customer_id;
    }

    /** Makes one of the phone's accounts the main one. */
    @Post("uc/account/bind.json")
    public static class BindAccountRequest extends YmtRequest<BindAccountResponse> {
        public long customer_id;

        public BindAccountRequest(long customer_id) {
            this.customer_id = customer_id;
        }
    }

    public static class BindAccountResponse extends YmtResponse {
        /**
         * Boxed, so it may be null; unboxing a null Long throws a NullPointerException.
         */
        public Long main_cid;
    }
}
