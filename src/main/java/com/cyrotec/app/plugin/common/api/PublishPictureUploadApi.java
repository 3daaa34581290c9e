package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;

/**
 * Picture upload: the file at picFilePath (a path or a file:// URI) is posted beside the JSON,
 * into a bucket ("avatar", "im", "misc" ...); the answer names the stored picture.
 */
public class PublishPictureUploadApi {

    @Post("upload/picture.json")
    public static class PublishPictureUploadRequest extends YmtRequest<PublishPictureUploadResponse> {
        /**
         * Transient, so the path goes out only as the file body from getPostBlob, never in the
         * JSON.
         */
        public transient String picFilePath;
        /**
         * No constructor sets bucket. It stays null unless assigned.
         */
        public String bucket;
        public String source;

        /**
         * Leaves picFilePath null, which posts an empty body until a path is set.
         */
        public PublishPictureUploadRequest() {
        }

        public PublishPictureUploadRequest(String picFilePath, String source) {
            this.picFilePath = picFilePath;
            this.source = source;
        }

        @Override
        public byte[] getPostBlob() {
            // Reads the file again on each call.
            return UploadFiles.read(picFilePath);
        }
    }

    public static class PublishPictureUploadResponse extends YmtResponse {
        /** The picture's URL. */
        public String picture;
        /** The stored file's key, what edit requests send back. */
        public String filekey;
        public String portraitUrl;

        public String getPicture() {
            return picture;
        }
    }
}
