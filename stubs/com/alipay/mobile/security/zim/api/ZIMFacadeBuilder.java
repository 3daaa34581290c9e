// Stand-in for the Alipay ZIM face-verification SDK's facade builder (a face check, like sign-in,
// is a service that is not rebuilt).
package com.alipay.mobile.security.zim.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
