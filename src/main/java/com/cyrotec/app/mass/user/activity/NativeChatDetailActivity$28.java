/*
 * Callback for the check-collect-supply-shop request. On success it dismisses the progress dialog
 * and shows or hides the contact button and its divider. It copies remark, description and avatar
 * from the result into the activity and its conversation, and persists them through
 * NativeChatDetailActivity$28$2 on the AsyncTask thread pool. It then updates the alias, title and
 * description views and finally calls onShopInfoLoaded. On failure it runs the base handling and
 * dismisses the dialog.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.NativeChatApi;

import org.apache.http.Header;

class NativeChatDetailActivity$28 extends APICallback<NativeChatApi.CheckCollectSupplyShopResponse> {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$28(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, NativeChatApi.CheckCollectSupplyShopResponse response) {
        AppMethodBeat.i(33091);
        updateShopInfo(request, response);
        AppMethodBeat.o(33091);
    }

    public void updateShopInfo(IAPIRequest request, NativeChatApi.CheckCollectSupplyShopResponse response) {
        AppMethodBeat.i(33087);
        activity.dismissProgressDialog();
        // The button and divider are hidden (GONE, 8) when there is no call info or the current
        // user is a seller. Otherwise they are shown (VISIBLE, 0), and a new click listener is set
        // on each response.
        if (response.call_info == null || UserInfoManager.getInstance().isSeller()) {
            activity.contactButton.setVisibility(8);
            activity.findViewById(R.id.iv_divider).setVisibility(8);
        } else {
            activity.contactButton.setVisibility(0);
            activity.findViewById(R.id.iv_divider).setVisibility(0);
            activity.contactButton.setOnClickListener(new NativeChatDetailActivity$28$1(this));
        }
        if (response.result != null) {
            // These fields are overwritten even with null or empty values, but the conversation
            // only receives non-empty ones. A blank remark from the server therefore clears the
            // field while the conversation keeps its old remark.
            activity.remarkName = response.result.remark;
            activity.remarkDescription = response.result.depiction;
            activity.peerIconUrl = response.result.avatar_img;
            if (activity.conversation != null) {
                if (!TextUtils.isEmpty(activity.remarkName)) {
                    activity.conversation.setRemark(activity.remarkName);
                }
                if (!TextUtils.isEmpty(activity.remarkDescription)) {
                    activity.conversation.setDescription(activity.remarkDescription);
                }
                if (!TextUtils.isEmpty(activity.peerIconUrl)) {
                    activity.conversation.setPeer_icon_url(activity.peerIconUrl);
                }
            }
            // persist the updated remark, description and avatar off the main thread
            new NativeChatDetailActivity$28$2(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[0]);
        }
        // This runs whether or not result was present, so with a null result the views show values
        // the activity already held.
        if (!TextUtils.isEmpty(activity.remarkName)) {
            activity.aliasText.setText(activity.remarkName);
            activity.setTitleText(activity.remarkName);
        }
        if (!TextUtils.isEmpty(activity.remarkDescription)) {
            activity.descriptionText.setText(activity.remarkDescription);
        }
        NativeChatDetailActivity.onShopInfoLoaded(activity);
        AppMethodBeat.o(33087);
    }

    @Override
    public void failedResponse(int statusCode, String error, Header[] headers) {
        AppMethodBeat.i(33089);
        super.failedResponse(statusCode, error, headers);
        activity.dismissProgressDialog();
        AppMethodBeat.o(33089);
    }
}
