/*
 * Builds signed request objects and typed response holders for three OCR identity calls: fetching
 * recognition parameters, fetching a result by auth_no, and reporting a recognition result. Each
 * request class names its endpoint with @Post and extends YmtRequest typed by its response class.
 * Every constructor fills a data entity. It then sets access_token to the SHA-1 of "0", the
 * caller's token, a key=value string of some sent fields, and the current session key, joined with
 * no separators.
 */
package com.cyrotec.app.sdk.ocr.api;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.util.StringUtil;
import com.cyrotec.app.sdk.ocr.entity.OcrAuthParamEntity;
import com.cyrotec.app.sdk.ocr.entity.OcrAuthParamRequestEntity;
import com.cyrotec.app.sdk.ocr.entity.OcrAuthResultRequestEntity;
import com.cyrotec.app.sdk.ocr.entity.OcrAuthResultResponseEntity;
import com.cyrotec.app.sdk.ocr.entity.OcrReportEntity;

import java.util.ArrayList;

public class OcrApi {
    /**
     * 获取ocr识别参数
     */
    @Post("uc/identity/ocr/app_pre_auth.json")
    public static class OcrAuthParamRequest extends YmtRequest<OcrAuthParamResponse> {

        /**
         * SHA-1 digest computed in the constructor; realname, id_no and metainfo are sent in data
         * but are not part of it.
         */
        public String access_token;

        public OcrAuthParamRequestEntity data;

        public OcrAuthParamRequest(int scene, long customerId, String mToken, String userName, String id_no, String metaInfo, ArrayList<String> channelList) {
            this.data = new OcrAuthParamRequestEntity();
            data.scene = scene;
            data.customer_id = customerId;
            // A null or empty list is replaced by a new list holding "UDUN" then "ALI", so the
            // caller's list is left untouched; a non-empty list is stored by reference, not
            // copied.
            if (channelList == null || channelList.size() == 0) {
                channelList = new ArrayList<>();
                channelList.add("UDUN");
                channelList.add("ALI");
            }
            data.local_channels = channelList;
            this.data.realname = userName;
            this.data.id_no = id_no;
            this.data.metainfo = metaInfo;

            // Joins the channels with commas and no trailing comma, e.g. [UDUN, ALI] gives
            // "UDUN,ALI".
            StringBuilder channelBuilder = new StringBuilder();
            for (int i = 0; i < channelList.size(); i++) {
                channelBuilder.append(channelList.get(i));
                if (i < channelList.size() - 1) {
                    channelBuilder.append(",");
                }
            }
            // With customerId 42, the default channels and scene 1 this is
            // "customer_id=42&local_ocr_channel=UDUN,ALI&scene=1"; changing any key, separator or
            // the order changes the digest.
            String secretStr = "customer_id=" + customerId + "&local_ocr_channel=" + channelBuilder.toString() + "&scene=" + scene;
            // Reads the session key through the app's user info, so that info has to be present
            // before any request is built.
            access_token = StringUtil.sha_1("0" + mToken + secretStr + BaseYMTApp.getApp().getUserInfo().getSessionKey());
        }
    }

    public static final String IDENTITY_OCR_APP_PRE_AUTH_JSON = "uc/identity/ocr/app_pre_auth.json";

    public static class OcrAuthParamResponse extends YmtResponse {
        public OcrAuthParamEntity data;
    }


    /**
     * 获取ocr识别结果
     */
    @Post("uc/identity/ocr/identify_result.json")
    public static class OcrAuthResultRequest extends YmtRequest<OcrAuthResultResponse> {
        public String access_token;
        public OcrAuthResultRequestEntity data;

        public OcrAuthResultRequest(String auth_no, String mToken) {
            OcrAuthResultRequestEntity entity = new OcrAuthResultRequestEntity();
            entity.auth_no = auth_no;
            this.data = entity;

            // Only auth_no is signed here, e.g. auth_no A1 gives "auth_no=A1".
            String secretStr = "auth_no=" + auth_no;
            access_token = StringUtil.sha_1("0" + mToken + secretStr + BaseYMTApp.getApp().getUserInfo().getSessionKey());
        }
    }

    public static class OcrAuthResultResponse extends YmtResponse {
        public OcrAuthResultResponseEntity data;
    }

    public static final String IDENTITY_OCR_IDENTIFY_RESULT_JSON = "uc/identity/ocr/identify_result.json";

    /**
     * 提交ocr识别信息
     */
    @Post("uc/identity/ocr/identify_report.json")
    public static class OcrAuthInfoRequest extends YmtRequest<OcrAuthInfoResponse> {
        public String access_token;
        public OcrReportEntity data;

        public OcrAuthInfoRequest(String auth_no, String identify_result, String mToken) {
            OcrReportEntity requestEntity = new OcrReportEntity();
            requestEntity.auth_no = auth_no;
            requestEntity.identify_result = identify_result;
            this.data = requestEntity;
            // Signs both sent fields as "auth_no=X&identify_result=Y", placed between the token
            // and the session key with nothing in between.
            this.access_token = StringUtil.sha_1("0" + mToken + "auth_no=" + auth_no + "&identify_result=" + identify_result + BaseYMTApp.getApp().getUserInfo().getSessionKey());
        }

    }

    /**
     * Declares no fields, so nothing beyond what YmtResponse holds is kept from this reply.
     */
    public static class OcrAuthInfoResponse extends YmtResponse {

    }

    public static final String IDENTITY_OCR_IDENTIFY_REPORT_JSON = "uc/identity/ocr/identify_report.json";

}
