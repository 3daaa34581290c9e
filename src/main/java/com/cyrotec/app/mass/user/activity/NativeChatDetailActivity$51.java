/*
 * Handles the server reply to a video upload and, for an upload request, always passes the video
 * on to the activity's sendVideoMessage. The constructor keeps the local file path and two strings
 * that go to sendVideoMessage unchanged. A null reply, an error status or a nonzero status shows a
 * centered toast and sends with the local path and a null preview. A good reply sends the remote
 * URL and a preview URL derived from it instead.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.util.ToastUtil;

class NativeChatDetailActivity$51 extends APICallback<PublishVideoUploadApi.UploadVideoResponse> {
    final NativeChatDetailActivity activity;
    final String videoInfo;
    final String videoExtra;
    final String localVideoPath;

    NativeChatDetailActivity$51(NativeChatDetailActivity nativeChatDetailActivity, String str, String str2, String str3) {
        this.activity = nativeChatDetailActivity;
        this.videoInfo = str;
        this.videoExtra = str2;
        this.localVideoPath = str3;
    }

    public void completedResponse(IAPIRequest iAPIRequest, IAPIResponse iAPIResponse) {
        AppMethodBeat.i(32653);
        handleVideoUploadResponse(iAPIRequest, (PublishVideoUploadApi.UploadVideoResponse) iAPIResponse);
        AppMethodBeat.o(32653);
    }

    public void handleVideoUploadResponse(IAPIRequest iAPIRequest, PublishVideoUploadApi.UploadVideoResponse uploadVideoResponse) {
        AppMethodBeat.i(32652);
        // Replies to any other request type are ignored, so no message is sent at all.
        if (iAPIRequest instanceof PublishVideoUploadApi.UpLoadVideoRequest) {
            if (uploadVideoResponse == null || uploadVideoResponse.isStatusError()) {
                ToastUtil.showInCenter("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                // Falls back to the local file path with no preview, so the video message is still
                // sent after a failed upload.
                this.activity.sendVideoMessage(this.localVideoPath, this.videoInfo, this.videoExtra, null);
            } else if (uploadVideoResponse == null || uploadVideoResponse.getStatus() != 0) {
                ToastUtil.showInCenter("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                this.activity.sendVideoMessage(this.localVideoPath, this.videoInfo, this.videoExtra, null);
            } else {
                // The remote URL is a fixed host prefix plus the returned name. The preview
                // replaces every ".mp4" with ".jpeg", so "v/clip.mp4" becomes "v/clip.jpeg" after
                // the prefix. A name without ".mp4" gives a preview equal to the video URL.
                String str = "http://video.media-host.example/" + uploadVideoResponse.getVideo();
                this.activity.sendVideoMessage(str, this.videoInfo, this.videoExtra, str.replace(".mp4", ".jpeg"));
            }
        }
        AppMethodBeat.o(32652);
    }
}
