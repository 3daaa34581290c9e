/*
 * Handles the reply to an IM entry request. For a reply that is not null, has no error status and
 * carries data, the reset flag sets two guide-setting preference keys to 0, and the tip flag asks
 * the activity to show the guide tip. Both flags can apply in the same reply. Null, error or
 * data-less replies are ignored without any feedback.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class NativeChatDetailActivity$65 extends APICallback<UserCenterApi.IMentryResponse> {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$65(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public void completedResponse(IAPIRequest iAPIRequest, IAPIResponse iAPIResponse) {
        AppMethodBeat.i(33167);
        handleEntryResponse(iAPIRequest, (UserCenterApi.IMentryResponse) iAPIResponse);
        AppMethodBeat.o(33167);
    }

    public void handleEntryResponse(IAPIRequest iAPIRequest, UserCenterApi.IMentryResponse iMentryResponse) {
        AppMethodBeat.i(33166);
        if (!(iMentryResponse == null || iMentryResponse.isStatusError() || iMentryResponse == null)) {
            UserCenterApi.IMentryResponse.IMentryResponseEntity iMentryResponseEntity = iMentryResponse.data;
            if (iMentryResponseEntity != null) {
                if (iMentryResponseEntity.reset) {
                    UserApp.getPluginPrefrs().save("click_go_guide_setting", 0);
                    UserApp.getPluginPrefrs().save("click_ignore_guide_setting", 0);
                }
                if (iMentryResponseEntity.tip) {
                    this.activity.showGuideTip();
                }
            }
        }
        AppMethodBeat.o(33166);
    }
}
