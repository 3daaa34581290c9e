/*
 * Callback for the identity save request. It closes the progress dialog, and on a successful
 * response to a SetUserIdentifyRequest it shows a success toast, sends the setTodayUpdated action
 * through YmtActionRouter with an empty parameter map and finishes the activity.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.UserInfoApi;
import com.cyrotec.app.router.ymtinternal.YmtActionRouter;
import com.cyrotec.app.util.ToastUtil;

import java.util.HashMap;

class PersonCompanyProfileActivity$5 extends APICallback<UserInfoApi.SetUserIdentifyResponse> {
    final /* synthetic */ PersonCompanyProfileActivity this$0;

    PersonCompanyProfileActivity$5(PersonCompanyProfileActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        handleIdentifyResponse(request, (UserInfoApi.SetUserIdentifyResponse) response);
    }

    public void handleIdentifyResponse(IAPIRequest request, UserInfoApi.SetUserIdentifyResponse response) {
        // Dismissal runs before any check, so the progress dialog also closes when the request
        // fails.
        this.this$0.dismissProgressDialog();
        // Any other request type, a null response or a status error leaves the activity open
        // without showing a message.
        if ((request instanceof UserInfoApi.SetUserIdentifyRequest) && response != null && !response.isStatusError()) {
            ToastUtil.show(UserApp.getApp().getString(R.string.purchase_intention_status_action_success));
            YmtActionRouter.route("com.cyrotec.app.mass.ymt_main", "setTodayUpdated", new HashMap());
            this.this$0.finish();
        }
    }
}
