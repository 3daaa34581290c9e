/*
 * Callback for the user-online check, applied only when the response has no status error. If the
 * result list contains peerUid, the peer is marked online; otherwise, including a null list, it is
 * marked offline. The status goes to the conversation when one exists, to isOnlineStatusShown and
 * to onlineStatusLayout.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.UserCenterApi;

class NativeChatDetailActivity$34 extends APICallback {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$34(NativeChatDetailActivity nativeChatDetailActivity) {
        activity = nativeChatDetailActivity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(33177);
        if (!response.isStatusError()) {
            UserCenterApi.CheckUserOnlineResponse res = (UserCenterApi.CheckUserOnlineResponse) response;
            if (res.result == null || !res.result.contains(activity.peerUid)) {
                if (activity.conversation != null) {
                    activity.conversation.setOnline_status(0);
                }
                activity.isOnlineStatusShown = false;
                activity.onlineStatusLayout.setVisibility(8);
            } else {
                if (activity.conversation != null) {
                    activity.conversation.setOnline_status(1);
                }
                activity.isOnlineStatusShown = true;
                // The online layout is made visible only while the typing indicator is GONE (8),
                // so the two never show at once; the offline branch hides the layout
                // unconditionally.
                if (activity.inputingText.getVisibility() == 8) {
                    activity.onlineStatusLayout.setVisibility(0);
                }
            }
        }
        AppMethodBeat.o(33177);
    }
}
