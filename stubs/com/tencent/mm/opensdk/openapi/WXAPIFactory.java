// Stand-in for the WeChat SDK's entry (WeChat sign-in is a sign-in service, not rebuilt): no WeChat
// app is asked. A sign-in request is answered as the host hands WeChat's answers on, with a
// SendAuth.Resp posted on the bus under "onWechatResp" on the main thread: the authorization code
// is the system property wechat.auth.code (any value the sign-in server replacement takes), and
// the request's state comes back. Without that property WeChat counts as not installed: sendReq
// answers false and nothing is posted.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrotec.app.rxbus.RxEvents;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static final String CODE_PROPERTY = "wechat.auth.code";

    private WXAPIFactory() {
    }

    /**
     * All three arguments are ignored here; the WeChat SDK keeps appId and, if checkSignature,
     * verifies WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(SendAuth.Req request) {
                String code = System.getProperty(CODE_PROPERTY);
                if (code == null) {
                    return false;
                }
                SendAuth.Resp answer = new SendAuth.Resp();
                answer.errCode = BaseResp.ErrCode.ERR_OK;
                answer.code = code;
                answer.state = request.state;
                new Handler(Looper.getMainLooper()).post(() -> RxEvents.getInstance().post("onWechatResp", answer));
                return true;
            }
        };
    }
}
