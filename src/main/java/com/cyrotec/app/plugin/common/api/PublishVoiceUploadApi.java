package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

/**
 * Voice upload: the recorded file is posted beside the JSON; the answer gives the stored file's
 * name, which callers join to the audio host.
 */
public class PublishVoiceUploadApi {

    @Post("upload/voice.json")
    public static class publishVoiceUploadRequest extends YmtRequest<PublishVoiceUploadResponse> {
        /**
         * Transient, so posted only as the file body. A null path gives an empty body.
         */
        public transient String localPath;

        public publishVoiceUploadRequest(String localPath) {
            this.localPath = localPath;
        }

        @Override
        public byte[] getPostBlob() {
            return UploadFiles.read(localPath);
        }
    }

    public static class PublishVoiceUploadResponse extends YmtResponse {
        public VoiceData data;

        public VoiceData getData() {
            // Null until the answer sets it.
            return data;
        }
    }

    public static class VoiceData {
        public String filename;
    }
}
