/*
 * Handles the reply to publishing edited public-number info. After the progress dialog closes, a
 * non-error reply shows the status view in the reviewing state, built from the activity's addInfo
 * and userInfo.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

class CompanyAuthActivity$5 extends com.cyrotec.app.internet.api.APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.PublishEditPublicNumInfoResponse> {
    final com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity;

    CompanyAuthActivity$5(com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity) {
        super();
        this.activity = activity;
    }

    public void completedResponse(com.cyrotec.app.internet.api.IAPIRequest iAPIRequest, com.cyrotec.app.internet.api.IAPIResponse iAPIResponse) {
        onPublishEditResult(iAPIRequest, (com.cyrotec.app.mass.user.api.UserInfoApi.PublishEditPublicNumInfoResponse) iAPIResponse);
    }

    public void onPublishEditResult(com.cyrotec.app.internet.api.IAPIRequest restAPIRequest, com.cyrotec.app.mass.user.api.UserInfoApi.PublishEditPublicNumInfoResponse response) {
        // The dialog is closed before the status check, so it goes away on both success and error.
        this.activity.dismissProgressDialog();
        // On an error reply the status view is left as it was.
        if (!response.isStatusError()) {
            this.activity.statusView.setVisibility(View.VISIBLE);
            this.activity.statusView.setUpView(CompanyAuthActivity.STATUS_REVIEWING, this.activity.addInfo, this.activity.userInfo);
        }
    }
}
