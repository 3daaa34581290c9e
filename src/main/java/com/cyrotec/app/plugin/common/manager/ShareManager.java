package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.UserCenterConstants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Sign-in with WeChat: asks the WeChat app for an authorization code. The answer
 * (SendAuth.Resp) carries back the state of the request, randomWechatState, so that only the
 * login started here is taken.
 */
public class ShareManager {
    /** The state of the last WeChat login asked for. */
    public static String randomWechatState = "";

    /** Asks WeChat for the user's authorization; false when WeChat can't be asked. */
    public static boolean wechatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseYMTApp.getContext(), UserCenterConstants.appId, true);
        api.registerApp(UserCenterConstants.appId);
        randomWechatState = UUID.randomUUID().toString();
        SendAuth.Req request = new SendAuth.Req();
        request.scope = "snsapi_userinfo";
        request.state = randomWechatState;
        return api.sendReq(request);
    }
}
