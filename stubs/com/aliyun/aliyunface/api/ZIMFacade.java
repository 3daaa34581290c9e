// Stand-in for the Aliyun face-verification SDK's facade (a face check, like sign-in, is a service
// that is not rebuilt): no face is scanned. verify answers on the main thread with the outcome
// that the system property zim.verify.result names: passed, failed or cancelled (failed when unset).
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIMFacade {
    public static void install(Context context) {
    }

    /** The device description that the verification server receives before a check. */
    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject()
                    .put("appName", context.getPackageName())
                    .put("deviceType", "android")
                    .put("deviceModel", Build.MODEL)
                    .put("osVersion", Build.VERSION.RELEASE)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ignores certifyId and useMsgBox; the Aliyun SDK runs the check set up for certifyId.
     */
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        String result = System.getProperty("zim.verify.result", "failed");
        response.code = "passed".equals(result) ? 1000 : "cancelled".equals(result) ? 1003 : 1001;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
