/*
 * Handles the real-name verification reply by setting the activity's isRealNameVerified flag,
 * while a failed request is ignored.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.UserInfoApi;

import org.apache.http.Header;

class PublicNumPublishActivity$4 extends APICallback<UserInfoApi.GetRealNameVerifyResponse>{
final PublicNumPublishActivity activity;
 PublicNumPublishActivity$4(PublicNumPublishActivity activity){
  this.activity=activity;
}
            @Override
            public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
                handleRealNameResponse(iapiRequest, (UserInfoApi.GetRealNameVerifyResponse) iapiResponse);
            }

            public void handleRealNameResponse(IAPIRequest iapiRequest, UserInfoApi.GetRealNameVerifyResponse iapiResponse) {
                if (!iapiResponse.isStatusError()) {
                    // Only status code 2 counts as verified; any other code, such as 0 or 1, sets
                    // the flag to false.
                    if (iapiResponse.getId_verify_status_code() == 2) {
                        activity.isRealNameVerified = true;
                    } else {
                        activity.isRealNameVerified = false;

                    }
                }
            }

            /**
             * Left empty, so a failed request shows no message and keeps isRealNameVerified at its
             * previous value, false by default.
             */
            @Override
            public void failedResponse(int statusCode, String responseString, Header[] headers) {
            }
        }
