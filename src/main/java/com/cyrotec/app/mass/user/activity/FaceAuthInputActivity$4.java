/*
 * Handles the reply to the video verification status query that runs when face authentication
 * starts, and opens the next page from the current foreground activity. A status of 1 leads to the
 * result page. Otherwise, users whose name and ID came prefilled go to video authentication and
 * the rest go to bank card authentication.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.sdk.ocr.FaceAuthTask;

class FaceAuthInputActivity$4 extends APICallback<UserInfoApi.PublicNumVerifyStatusResponse> {
    final FaceAuthInputActivity activity;
    final FaceAuthTask task;

    FaceAuthInputActivity$4(FaceAuthInputActivity param, FaceAuthTask faceAuthTask) {
        activity = param;
        task = faceAuthTask;
    }

    public void handleVerifyStatus(IAPIRequest request, UserInfoApi.PublicNumVerifyStatusResponse response) {
        // A null or error response opens no page.
        if (response != null && !response.isStatusError()) {
            if (response.verify_info != null && response.verify_info.status == 1) {
                BaseYMTApp.getApp().getCurrentActivity().startActivity(FaceOcrResultActivity.getIntent2Me(activity.task));
            }
            else {
                if (activity.hasRealname) {
                    BaseYMTApp.getApp().getCurrentActivity().startActivity(VideoAuthActivity.getIntent2Me(task));
                }
                else {
                    BaseYMTApp.getApp().getCurrentActivity().startActivity(BankCardAuthActivity.getIntent2Me(task));
                }
            }
        }
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        // The generic response is cast to the status response type before it is handled.
        handleVerifyStatus(request, (UserInfoApi.PublicNumVerifyStatusResponse)response);
    }
}
