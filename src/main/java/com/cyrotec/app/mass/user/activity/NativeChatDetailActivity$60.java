/*
 * Callback for a picture upload. It passes the reply, cast to PublishPictureUploadResponse, to the
 * activity's onPictureUploaded together with the message and local path captured at construction.
 * Intermediate receivedResponse calls are ignored.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$60 implements IAPICallback {
    final NativeChatDetailActivity activity;
    final YmtMessage message;
    final String localPath;

    NativeChatDetailActivity$60(NativeChatDetailActivity nativeChatDetailActivity, YmtMessage ymtMessage, String str) {
        this.activity = nativeChatDetailActivity;
        this.message = ymtMessage;
        this.localPath = str;
    }

    public void receivedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
    }

    public void completedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
        AppMethodBeat.i(33127);
        // The cast assumes responseData holds a picture upload response. A null dataResponse
        // throws here, while a null responseData is passed on as null.
        this.activity.onPictureUploaded(this.message, this.localPath, (PublishPictureUploadApi.PublishPictureUploadResponse) dataResponse.responseData);
        AppMethodBeat.o(33127);
    }
}
