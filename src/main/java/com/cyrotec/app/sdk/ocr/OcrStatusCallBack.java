/*
 * Callback that receives the FaceAuthTask at start, success, failure and finish.
 */
package com.cyrotec.app.sdk.ocr;

public interface OcrStatusCallBack {
    void onStart(FaceAuthTask task);

    void onSuccess(FaceAuthTask task);

    void onFail(FaceAuthTask task);

    void onFinish(FaceAuthTask task);
}
