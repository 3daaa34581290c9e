/*
 * Handles the reply to the chat-tips request. On success with data it shows the violation tips bar
 * and fills it from the reply; with no data, or on failure, it hides the bar. Both paths close the
 * activity's progress dialog first.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.api.NativeChatApi;

import org.apache.http.Header;

class NativeChatDetailActivity$68 extends APICallback<NativeChatApi.ChatDetailTipsResponse> {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$68(NativeChatDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(32754);
        this.showChatTips(request, (NativeChatApi.ChatDetailTipsResponse) response);
        AppMethodBeat.o(32754);
    }

    public void showChatTips(IAPIRequest request, NativeChatApi.ChatDetailTipsResponse response) {
        AppMethodBeat.i(33171);
        this.activity.dismissProgressDialog();
        if (response.data != null) {
            // 0 is View.VISIBLE. The bar is shown whenever data exists, even if content and
            // target_url are both empty.
            this.activity.violationTipsLayout.setVisibility(0);
            String content = response.data.content;
            // An empty content leaves whatever text the view held before.
            if (!TextUtils.isEmpty(content)) {
                this.activity.violationTipsText.setText(content);
            }

            String target_url = response.data.target_url;
            if (!TextUtils.isEmpty(target_url)) {
                // The link is kept as the detail view's tag rather than shown, and an empty
                // target_url leaves any earlier tag in place.
                this.activity.violationDetailText.setTag(target_url);
            }
        } else {
            // 8 is View.GONE, so the hidden bar takes no layout space.
            this.activity.violationTipsLayout.setVisibility(8);
        }
        AppMethodBeat.o(33171);
    }

    @Override
    public void failedResponse(int statusCode, String responseString, Header[] headers) {
        AppMethodBeat.i(19283);
        super.failedResponse(statusCode, responseString, headers);
        this.activity.dismissProgressDialog();
        this.activity.violationTipsLayout.setVisibility(8);
        AppMethodBeat.o(19283);
    }
}
