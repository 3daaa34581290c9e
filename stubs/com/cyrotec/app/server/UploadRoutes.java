package com.cyrotec.app.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Backend replacement, uploads (plugin.common PublishPicture/Video/VoiceUploadApi): each keeps
 * the posted file on this server (GET at its URL) and answers where it is. A picture answers its
 * path in the bucket (picture, filekey) and its URL (portraitUrl); a video its path (video) or,
 * for the v5 request, its URL as url and as pre_url (no frame is cut from it here); a voice
 * recording its file name. A request with no file, or an empty one, is refused.
 */
class UploadRoutes implements BackendServer.Routes {
    private BackendServer server;
    private int count;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.answer("upload/picture.json", (BackendServer.UploadRoute) this::picture);
        server.answer("upload/video.json", (BackendServer.UploadRoute) this::video);
        server.answer("upload/video_v5.json", (BackendServer.UploadRoute) this::videoV5);
        server.answer("upload/voice.json", (BackendServer.UploadRoute) this::voice);
    }

    private synchronized String store(JsonObject request, byte[] file, String kind, String extension) throws BackendServer.Refused {
        if (file == null || file.length == 0) {
            throw new BackendServer.Refused(1, "missing file");
        }
        JsonElement bucket = request.get("bucket");
        String path = kind + "/" + (bucket == null || bucket.isJsonNull() || bucket.getAsString().isEmpty() ? "misc" : bucket.getAsString())
                + "/" + kind.charAt(0) + (++count) + extension;
        server.storeFile(path, file);
        return path;
    }

    private JsonObject picture(JsonObject request, byte[] file) throws BackendServer.Refused {
        String path = store(request, file, "picture", ".jpg");
        JsonObject answer = new JsonObject();
        answer.addProperty("picture", path);
        answer.addProperty("filekey", path);
        answer.addProperty("portraitUrl", server.getBaseUrl() + "files/" + path);
        return answer;
    }

    private JsonObject video(JsonObject request, byte[] file) throws BackendServer.Refused {
        JsonObject answer = new JsonObject();
        answer.addProperty("video", store(request, file, "video", ".mp4"));
        return answer;
    }

    private JsonObject videoV5(JsonObject request, byte[] file) throws BackendServer.Refused {
        String url = server.getBaseUrl() + "files/" + store(request, file, "video", ".mp4");
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url);
        answer.addProperty("pre_url", url);
        return answer;
    }

    private JsonObject voice(JsonObject request, byte[] file) throws BackendServer.Refused {
        String path = store(request, file, "voice", ".amr");
        JsonObject data = new JsonObject();
        data.addProperty("filename", path.substring(path.lastIndexOf('/') + 1));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
