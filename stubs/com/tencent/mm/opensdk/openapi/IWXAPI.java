// Stand-in for the WeChat SDK's handle on the WeChat app (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Asks WeChat; false when WeChat can't be asked. */
    boolean sendReq(SendAuth.Req request);
}
