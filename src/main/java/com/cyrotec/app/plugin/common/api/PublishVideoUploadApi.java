package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

import java.util.ArrayList;

/**
 * Video upload: the video file is posted beside the JSON; the answer names the stored video.
 */
public class PublishVideoUploadApi {

    @Post("upload/video.json")
    public static class UpLoadVideoRequest extends YmtRequest<UploadVideoResponse> {
        public transient String videoFilePath;
        public String bucket;
        /** When the caller built the request, in milliseconds; not posted. */
        public transient long addTime;

        public UpLoadVideoRequest(String videoFilePath) {
            // Without a bucket, the video goes to "video".
            this(videoFilePath, "video");
        }

        public UpLoadVideoRequest(String videoFilePath, String bucket) {
            this.videoFilePath = videoFilePath;
            this.bucket = bucket;
        }

        @Override
        public byte[] getPostBlob() {
            return UploadFiles.read(videoFilePath);
        }
    }

    public static class UploadVideoResponse extends YmtResponse {
        public String video;

        public String getVideo() {
            return video;
        }
    }

    /** Upload of a video with the paths of earlier videos of the same item, for a source type. */
    @Post("upload/video_v5.json")
    public static class PublishVideoUploadRequestV5 extends YmtRequest<PublishVideoUploadResponseV5> {
        /**
         * Transient like videoFilePath, so it goes out only as the file body.
         */
        public transient String srcPath;
        /**
         * Held as passed, not copied.
         */
        public ArrayList<String> video_paths;
        public int source_type;

        public PublishVideoUploadRequestV5(String srcPath, ArrayList<String> videoPaths, int sourceType) {
            this.srcPath = srcPath;
            this.video_paths = videoPaths;
            this.source_type = sourceType;
        }

        @Override
        public byte[] getPostBlob() {
            return UploadFiles.read(srcPath);
        }
    }

    public static class PublishVideoUploadResponseV5 extends YmtResponse {
        public String url;
        public String pre_url;
    }

    public static class VideoDelResponse extends YmtResponse {
    }
}
