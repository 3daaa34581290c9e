// Stand-in for the Alipay ZIM face-verification SDK's facade (a face check, like sign-in, is a
// service that is not rebuilt): hands on to the Aliyun ZIMFacade stand-in, so the same setting
// (zim.verify.result: passed, failed or cancelled) gives the answer.
package com.alipay.mobile.security.zim.api;

import android.content.Context;

public class ZIMFacade {
    private final Context context;

    ZIMFacade(Context context) {
        this.context = context;
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return com.aliyun.aliyunface.api.ZIMFacade.getMetaInfos(context);
    }

    public void verify(String zimId, boolean useMsgBox, ZIMCallback callback) {
        com.aliyun.aliyunface.api.ZIMFacadeBuilder.create(context).verify(zimId, useMsgBox, answer -> {
            ZIMResponse response = new ZIMResponse();
            response.code = answer.code;
            return callback.response(response);
        });
    }
}
