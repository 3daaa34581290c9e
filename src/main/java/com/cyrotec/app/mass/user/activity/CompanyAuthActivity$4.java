/*
 * Handles the reply to the public-number verification status request for the company
 * authentication screen. completedResponse casts the generic response and passes it to
 * onVerifyStatusLoaded. That method closes the progress dialog and stores the verify and user info
 * on the activity. It sets up the business scope picker when business types arrive, then fills and
 * reveals the form.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

class CompanyAuthActivity$4 extends com.cyrotec.app.internet.api.APICallback<com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse> {
    final com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity;

    CompanyAuthActivity$4(com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity) {
        super();
        this.activity = activity;
    }

    public void completedResponse(com.cyrotec.app.internet.api.IAPIRequest iAPIRequest, com.cyrotec.app.internet.api.IAPIResponse iAPIResponse) {
        onVerifyStatusLoaded(iAPIRequest, (com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse) iAPIResponse);
    }

    public void onVerifyStatusLoaded(com.cyrotec.app.internet.api.IAPIRequest restAPIRequest, com.cyrotec.app.mass.user.api.UserInfoApi.PublicNumVerifyStatusResponse response) {
        this.activity.dismissProgressDialog();
        // A null or error reply only dismisses the dialog, so the scroll view and finish button
        // keep their previous visibility.
        if (response != null && !response.isStatusError()) {
            this.activity.verifyInfo = response.verify_info;
            this.activity.userInfo = response.user_info;
            // A null or empty business_type list skips the picker setup, and the company type view
            // gets no click listener here.
            if (response.business_type != null && response.business_type.size() > 0) {
                this.activity.businessScopeView.setUpView(response.business_type);
                // Tapping the company type shows the business scope picker
                this.activity.companyTypeView.setOnClickListener(CompanyAuthActivity$4$$Lambda$1.lambdaFactory$(this));
            }
            this.activity.fillViews();
            this.activity.scrollView.setVisibility(View.VISIBLE);
            this.activity.finishEditView.setVisibility(View.VISIBLE);
        }
    }
}
