/*
 * Upload callback for the avatar picture. A successful response stores the returned picture URL on
 * the activity and, when that URL is not empty, in UserInfoManager. A status error shows the
 * upload-failed toast.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.util.ToastUtil;

class PersonCompanyProfileActivity$4 extends APICallback<PublishPictureUploadApi.PublishPictureUploadResponse> {
    final /* synthetic */ PersonCompanyProfileActivity this$0;

    PersonCompanyProfileActivity$4(PersonCompanyProfileActivity this$0) {
        this.this$0 = this$0;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        // Casts the generic response, so a different response type throws ClassCastException.
        handleUploadResponse(request, (PublishPictureUploadApi.PublishPictureUploadResponse) response);
    }

    public void handleUploadResponse(IAPIRequest request, PublishPictureUploadApi.PublishPictureUploadResponse response) {
        // A null response throws NullPointerException here, since it is dereferenced without a
        // check.
        if (!response.isStatusError()) {
            // avatarUrl is overwritten even when the picture is empty, but UserInfoManager is not
            // updated in that case.
            this.this$0.avatarUrl = response.getPicture();
            if (!TextUtils.isEmpty(this.this$0.avatarUrl)) {
                UserInfoManager.getInstance().setAvatarUrl(this.this$0.avatarUrl);
            }
        } else {
            ToastUtil.show(UserApp.getApp().getString(R.string.edit_my_profile_upload_fail));
        }
    }
}
