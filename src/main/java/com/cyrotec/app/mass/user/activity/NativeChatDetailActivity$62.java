/*
 * Handles the reply to a voice clip upload. A usable reply is non-null, has no status error and
 * has non-null data. It becomes a voice message whose JSON meta carries the remote URL, sent
 * through the activity's sendMessage with type 3. A bad reply, or a transport failure reported
 * through failedResponse, hides the upload progress, shows a toast and redraws the list.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.PublishVoiceUploadApi;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

import org.apache.http.Header;

class NativeChatDetailActivity$62 extends APICallback<PublishVoiceUploadApi.PublishVoiceUploadResponse> {
    final NativeChatDetailActivity activity;
    final int duration;
    final String localPath;
    final String timestamp;

    /**
     * Arguments arrive as timestamp, local path and duration, in that order, which differs from
     * the field order.
     */
    NativeChatDetailActivity$62(NativeChatDetailActivity nativeChatDetailActivity, String str, String str2, int i) {
        this.activity = nativeChatDetailActivity;
        this.timestamp = str;
        this.localPath = str2;
        this.duration = i;
    }

    public void completedResponse(IAPIRequest iAPIRequest, IAPIResponse iAPIResponse) {
        AppMethodBeat.i(33158);
        handleVoiceUploadResponse(iAPIRequest, (PublishVoiceUploadApi.PublishVoiceUploadResponse) iAPIResponse);
        AppMethodBeat.o(33158);
    }

    public void handleVoiceUploadResponse(IAPIRequest iAPIRequest, PublishVoiceUploadApi.PublishVoiceUploadResponse publishVoiceUploadResponse) {
        AppMethodBeat.i(33155);
        if (publishVoiceUploadResponse == null || publishVoiceUploadResponse.isStatusError() || publishVoiceUploadResponse.getData() == null) {
            // This failure path hides the upload progress, as failedResponse below does.
            this.activity.hideVoiceUploadProgress();
            ToastUtil.show("\u8bed\u97f3\u4e0a\u4f20\u5931\u8d25\uff01");
            if (this.activity.messageAdapter != null) {
                this.activity.messageAdapter.notifyDataSetChanged();
            }
        } else {
            // The remote URL is a fixed audio host prefix followed by the returned filename.
            String str = "http://audio.media-host.example/" + publishVoiceUploadResponse.getData().filename;
            YmtMessage.VoiceMsgMeta voiceMsgMeta = new YmtMessage.VoiceMsgMeta();
            voiceMsgMeta.timestamp = this.timestamp;
            voiceMsgMeta.local_path = this.localPath;
            voiceMsgMeta.voice_url = str;
            voiceMsgMeta.duration = this.duration;
            voiceMsgMeta.local_path = "";
            // A summary text, type 3 and the meta JSON go to sendMessage; the nested callback only
            // runs the base success handling.
            this.activity.sendMessage("[\u8bed\u97f3]", 3, JsonHelper.toJson(voiceMsgMeta), new NativeChatDetailActivity$62$1(this));
        }
        AppMethodBeat.o(33155);
    }

    /**
     * Transport-level failures run the base handler first, then the same UI cleanup as a bad
     * reply.
     */
    public void failedResponse(int i, String str, Header[] headerArr) {
        AppMethodBeat.i(33157);
        super.failedResponse(i, str, headerArr);
        this.activity.hideVoiceUploadProgress();
        ToastUtil.show("\u8bed\u97f3\u4e0a\u4f20\u5931\u8d25\uff01");
        if (this.activity.messageAdapter != null) {
            this.activity.messageAdapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(33157);
    }
}
