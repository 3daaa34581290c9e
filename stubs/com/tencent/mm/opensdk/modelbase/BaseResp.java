// Stand-in for the WeChat SDK's answer to a request (WeChat sign-in is a sign-in service; the
// served SDK's classes fail the JVM's verifier): the error code, with the codes the app tells apart.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = -2;
        public static final int ERR_AUTH_DENIED = -4;
    }
}
