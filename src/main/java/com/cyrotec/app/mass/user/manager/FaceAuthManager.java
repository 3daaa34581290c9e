/*
 * Eagerly created singleton that registers itself on the event bus when it is constructed. It
 * turns posted face-auth JSON into follow-up actions: uploading OCR info and opening the OCR
 * result screen.
 */
package com.cyrotec.app.mass.user.manager;

import android.text.TextUtils;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.activity.FaceOcrResultActivity;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.util.JsonHelper;

public class FaceAuthManager {

    private static final FaceAuthManager INSTANCE = new FaceAuthManager();

    public static FaceAuthManager getInstance() {
        return INSTANCE;
    }

    private FaceAuthManager() {
        RxEvents.getInstance().binding(this);
    }

    // Receives "postUdAuthInfo" events via FaceAuthManager$$EventBinder
    public void handleAuthTask(String authTask) {
        FaceAuthTask faceAuthTask = (FaceAuthTask) JsonHelper.fromJson(authTask, FaceAuthTask.class);
        // Only scenarios 6 and 2 are acted on; any other scenario value is parsed and then
        // ignored.
        if (faceAuthTask.getScenario() == 6
                || faceAuthTask.getScenario() == 2) {
            LogUtil.d("LPF", faceAuthTask.getUuid());

            String ocrInfoStr = faceAuthTask.getOcrInfo();
            if (!TextUtils.isEmpty(ocrInfoStr)) {
                faceAuthTask.postOcrAuthInfo(ocrInfoStr, faceAuthTask.isGetResult());
            }

            // This check is independent of the OCR upload above, so a task with both OCR info and
            // the result flag does both, upload first.
            if (faceAuthTask.isGetResult()) {
                BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(faceAuthTask));
            }
        }
    }
}
