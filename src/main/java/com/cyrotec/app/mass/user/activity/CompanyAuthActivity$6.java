/*
 * Handles the reply to a single picture upload. The constructor captures which picture slot
 * (pictureType) and which URL the upload was for. On a non-error reply, onPictureUploaded stores
 * that URL and the picture returned by the server into the matching pair of activity fields.
 */
package com.cyrotec.app.mass.user.activity;

class CompanyAuthActivity$6 extends com.cyrotec.app.internet.api.APICallback<com.cyrotec.app.plugin.common.api.PublishPictureUploadApi.PublishPictureUploadResponse> {
    final com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity;
    final java.lang.String pictureType;
    final java.lang.String pictureUrl;

    CompanyAuthActivity$6(com.cyrotec.app.mass.user.activity.CompanyAuthActivity activity, java.lang.String pictureType, java.lang.String pictureUrl) {
        super();
        this.activity = activity;
        this.pictureType = pictureType;
        this.pictureUrl = pictureUrl;
    }

    public void completedResponse(com.cyrotec.app.internet.api.IAPIRequest iAPIRequest, com.cyrotec.app.internet.api.IAPIResponse iAPIResponse) {
        onPictureUploaded(iAPIRequest, (com.cyrotec.app.plugin.common.api.PublishPictureUploadApi.PublishPictureUploadResponse) iAPIResponse);
    }

    public void onPictureUploaded(com.cyrotec.app.internet.api.IAPIRequest restAPIRequest, com.cyrotec.app.plugin.common.api.PublishPictureUploadApi.PublishPictureUploadResponse response) {
        if (!response.isStatusError()) {
            // Only "business_license" and "authorization" are matched, and any other type leaves
            // the activity unchanged. For example, type "authorization" sets authorizationImage to
            // pictureUrl and authorizationPath to response.getPicture().
            if (this.pictureType.equals("business_license")) {
                this.activity.businessLicenseImage = this.pictureUrl;
                this.activity.businessLicensePath = response.getPicture();
            } else if (this.pictureType.equals("authorization")) {
                this.activity.authorizationImage = this.pictureUrl;
                this.activity.authorizationPath = response.getPicture();
            }
        }
    }
}
