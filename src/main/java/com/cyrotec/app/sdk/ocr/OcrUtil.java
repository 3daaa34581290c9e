/*
 * Decrypts an encoded string with the current user's session key. It returns null on null or empty
 * input and on any failure.
 */
package com.cyrotec.app.sdk.ocr;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.trace.Trace;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.SecurityUtil;
import com.cyrotec.app.util.ToastUtil;
import com.cyrotec.app.zpath.MD5;

public class OcrUtil {
    private String decrypt(String sfzData){
        try {
            if (sfzData != null
                    && sfzData.length() > 0) {
                // Both the input bytes and the result string use the platform default charset.
                return new String(
                        SecurityUtil.decrypt(sfzData.getBytes(),
                                BaseYMTApp.getApp().getUserInfo().getSessionKey()));
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/ocr/OcrUtil");
            e.printStackTrace();
            // Only MD5 digests of the input and the session key are logged, not the raw values;
            // the user sees a toast and the method returns null.
            Trace.error("ymt bank account data error info sfz:"
                    + MD5.encode(sfzData.getBytes()), "com/ymt360/app/sdk/ocr/OcrUtil");
            Trace.error("sessionKey:"
                    + MD5.encode(BaseYMTApp.getApp().getUserInfo().getSessionKey()), "com/ymt360/app/sdk/ocr/OcrUtil");
            ToastUtil.show("身份信息异常");
        }
        return null;
    }
}
