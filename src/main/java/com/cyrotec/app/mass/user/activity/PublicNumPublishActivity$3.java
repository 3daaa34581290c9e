/*
 * Handles the server reply to the publish request by closing the progress dialog and, on a
 * non-error status, opening PublicNumAuthStatusActivity and finishing the publish screen.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.UserInfoApi;

class PublicNumPublishActivity$3 extends APICallback<UserInfoApi.PublishEditPublicNumInfoResponse>{
final PublicNumPublishActivity activity;
 PublicNumPublishActivity$3(PublicNumPublishActivity activity){
  this.activity=activity;
}

            @Override
            public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
                handlePublishResponse(iapiRequest, (UserInfoApi.PublishEditPublicNumInfoResponse) iapiResponse);
            }

            public void handlePublishResponse(IAPIRequest iapiRequest, UserInfoApi.PublishEditPublicNumInfoResponse iapiResponse) {
                // Dismissed before the status check so the dialog shown by publishConfirm closes
                // on success and error alike; on error the user stays on the form.
                activity.dismissProgressDialog();
                if (!iapiResponse.isStatusError()) {
                    activity.startActivity(PublicNumAuthStatusActivity.getIntent2Me());
                    activity.finish();
                }
            }
        }
