// Stand-in for the WeChat SDK's sign-in request and its answer (see BaseResp): the request's scope
// and state, the answer's authorization code and the state it gives back.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
