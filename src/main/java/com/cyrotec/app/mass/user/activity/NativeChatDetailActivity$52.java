/*
 * Processes a video upload reply for a message that is already in the chat list, updating that
 * message instead of creating a new one. For an upload request, a failed reply sets the message to
 * status 3. A good reply writes the remote video and preview URLs into the message's video meta,
 * serializes the meta back to JSON, sets status 1 and schedules the send through YmtChatManager.
 * In both cases the list is then redrawn and the progress dialog dismissed.
 */
package com.cyrotec.app.mass.user.activity;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.util.ToastUtil;

@NBSInstrumented
class NativeChatDetailActivity$52 extends APICallback<PublishVideoUploadApi.UploadVideoResponse> {
    final NativeChatDetailActivity activity;
    final YmtMessage message;

    NativeChatDetailActivity$52(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
    }

    public void completedResponse(IAPIRequest iAPIRequest, IAPIResponse iAPIResponse) {
        AppMethodBeat.i(33090);
        handleVideoUploadResponse(iAPIRequest, (PublishVideoUploadApi.UploadVideoResponse) iAPIResponse);
        AppMethodBeat.o(33090);
    }

    public void handleVideoUploadResponse(IAPIRequest iAPIRequest, PublishVideoUploadApi.UploadVideoResponse uploadVideoResponse) {
        AppMethodBeat.i(33088);
        // For other request types nothing changes, and the progress dialog is not dismissed.
        if (iAPIRequest instanceof PublishVideoUploadApi.UpLoadVideoRequest) {
            if (uploadVideoResponse == null || uploadVideoResponse.isStatusError()) {
                ToastUtil.showInCenter("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                this.message.setStatus(3);
            } else if (uploadVideoResponse == null || uploadVideoResponse.getStatus() != 0) {
                ToastUtil.showInCenter("\u89c6\u9891\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                this.message.setStatus(3);
            } else {
                String str = "http://video.media-host.example/" + uploadVideoResponse.getVideo();
                String replace = str.replace(".mp4", ".jpeg");
                // The cast assumes the message's meta object is a VideoMsgMeta; any other meta
                // type throws ClassCastException here.
                YmtMessage.VideoMsgMeta videoMsgMeta = (YmtMessage.VideoMsgMeta) this.message.getMetaObj();
                videoMsgMeta.video_url = str;
                videoMsgMeta.preview_url_uploaded = replace;
                Gson gson = new Gson();
                // The meta object was changed in place, so writing it back as JSON keeps the
                // stored string and the object in step. For this Gson instance, serialization goes
                // through NBSGsonInstrumentation.
                this.message.setMeta(!(gson instanceof Gson) ? gson.toJson(videoMsgMeta)
                        : NBSGsonInstrumentation.toJson((Gson) gson, videoMsgMeta));
                this.message.setStatus(1);
                // Sending needs both serviceSource and objectId on the activity. If either is
                // null, the message keeps status 1 and its new URLs but is never scheduled.
                if (!(this.activity.serviceSource == null || this.activity.objectId == null)) {
                    YmtChatManager.getInstance().scheduleSend(this.message, this.activity.serviceSource, this.activity.objectId, new NativeChatDetailActivity$52$1(this));
                }
            }
            // Runs after success and failure alike, so the new status and URLs show in the list.
            if (this.activity.messageAdapter != null) {
                this.activity.messageAdapter.notifyDataSetChanged();
            }
            this.activity.dismissProgressDialog();
        }
        AppMethodBeat.o(33088);
    }
}
