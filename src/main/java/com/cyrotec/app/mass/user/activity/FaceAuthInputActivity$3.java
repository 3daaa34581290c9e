package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;
import com.cyrotec.app.sdk.ocr.OcrStatusCallBack;

class FaceAuthInputActivity$3 implements OcrStatusCallBack {
    final FaceAuthInputActivity activity;

    FaceAuthInputActivity$3(FaceAuthInputActivity param) {
        activity = param;
    }

    @Override
    public void onStart(FaceAuthTask task) {
        // The status check is started at task start, so navigation to the next page depends on the
        // server reply.
        activity.checkVideoAuthStatus(task);
    }

    @Override
    public void onSuccess(FaceAuthTask task) {
        RxEvents.getInstance().post("showOcrAuthResult", task);
    }

    @Override
    public void onFinish(FaceAuthTask task) {
        // Passes the activity's task, not the callback argument, to the result page.
        activity.startActivity(FaceOcrResultActivity.getIntent2Me(activity.task));
    }

    @Override
    public void onFail(FaceAuthTask task) {

    }
}
