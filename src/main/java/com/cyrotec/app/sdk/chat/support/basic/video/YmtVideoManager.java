/*
 * Uploads a chat video message's preview image and then its video file through the app's API
 * layer, writes the uploaded addresses into the message meta, and sends the message. sendVideo has
 * the message factory create a local message, uploads the preview, and starts the video upload
 * only from inside that callback. resendVideo reuses an existing message and skips the preview
 * upload when the stored preview address already carries the image host prefix. Each success path
 * serializes the meta, sets status 1, saves the meta on an RxJava io thread and sends the message,
 * while every failure path goes through onUploadFailed. sendVideo does nothing until
 * setMessageFactory has been called.
 */
package com.cyrotec.app.sdk.chat.support.basic.video;

import android.text.TextUtils;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.plugin.common.api.PublishVideoUploadApi;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.support.basic.IMessageFactory;
import com.cyrotec.app.sdk.chat.support.basic.IMessageUpdateUIListener;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;

import org.apache.http.Header;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;

public class YmtVideoManager {
    private final YmtChatSupportHolder chatSupportHolder = YmtChatSupportHolder.getInstance();
    final YmtBaseChatSdkHolder baseChatSdkHolder = YmtBaseChatSdkHolder.getInstance();
    /**
     * Optional: every path checks it for null before notifying, so leaving it unset only skips UI
     * refreshes.
     */
    IMessageUpdateUIListener messageUpdateUIListener;
    /**
     * Required by sendVideo, which returns early while it is null; resendVideo and uploadVideo
     * never use it and send through the core manager instead.
     */
    IMessageFactory messageFactory;

    /**
     * Each call builds a new manager rather than returning a shared one, so the listener and
     * factory must be set on the same object that later sends or resends.
     */
    public static YmtVideoManager getInstance(){
        return new YmtVideoManager();
    }

    private YmtVideoManager(){
    }

    /**
     * 视频消息发送：上传封面和视频并发送
     */
    public void sendVideo(final String videoUrl, String previewUrl,
                          String currentPage){
        // videoUrl is read as a local file path, and a missing file returns quietly without
        // creating a message or showing a toast.
        final File videoFile = new File(videoUrl);
        if(!videoFile.exists()){
            return;
        }

        if(messageFactory == null){
            return;
        }

        // The message built here is captured by every callback below, is rewritten on success, and
        // is handed to onUploadFailed on any error.
        final YmtMessage message = messageFactory.sendLocalVideoMessage(videoUrl,previewUrl,currentPage);

        //上传预览图
        final PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
        request.picFilePath = previewUrl;
        request.bucket = "im";
        // The callback runs when the request finishes, and the current page reported by the app
        // provider is passed as the last argument to every fetch in this class.
        API.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
            @Override
            public void completedResponse(IAPIRequest apiRequest, IAPIResponse result) {
                handlePictureResponse(apiRequest, (PublishPictureUploadApi.PublishPictureUploadResponse) result);
            }

            public void handlePictureResponse(IAPIRequest apiRequest, PublishPictureUploadApi.PublishPictureUploadResponse response) {
                // A null response and any nonzero status both count as failure, so the video
                // upload never starts without an uploaded preview.
                if (response == null || response.getStatus() != 0) {
                    onUploadFailed(message);
                    return;
                }

                // The meta is parsed from the message's JSON into a separate object, so the fields
                // set on it reach the message only when it is serialized and stored with setMeta
                // below.
                final YmtMessage.VideoMsgMeta meta = (YmtMessage.VideoMsgMeta) baseChatSdkHolder.getToolsProvider().json2obj(message.getMeta(), YmtMessage.VideoMsgMeta.class);
                // The returned picture name is appended to a fixed host prefix, and resendVideo
                // tests for this same prefix to decide whether a preview was already uploaded.
                meta.preview_url_uploaded = "http://img.cdn.example/" + response.getPicture();

                // 预览图上传后，往上传视频
                PublishVideoUploadApi.UpLoadVideoRequest request = new PublishVideoUploadApi.UpLoadVideoRequest(videoUrl,"im");
                request.bucket = "im";
                request.addTime = System.currentTimeMillis();
                API.fetch(request, new APICallback<PublishVideoUploadApi.UploadVideoResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest apiRequest, IAPIResponse result) {
                        handleVideoResponse(apiRequest, (PublishVideoUploadApi.UploadVideoResponse) result);
                    }

                    public void handleVideoResponse(IAPIRequest apiRequest, PublishVideoUploadApi.UploadVideoResponse response) {
                        // isStatusError is this response type's failure check, unlike the numeric
                        // status checked for the preview.
                        if(response == null || response.isStatusError()){
                            onUploadFailed(message);
                            return;
                        }

                        final String videoUrlUploaded = "http://video.cdn.example/" + response.getVideo();
                        meta.video_url = videoUrlUploaded;
                        final String metaStr = baseChatSdkHolder.getToolsProvider().obj2json(meta);
                        message.setMeta(metaStr);
                        // Status 1 is set only after both uploads have succeeded, while
                        // onUploadFailed sets 3.
                        message.setStatus(1);

                        // The database write is scheduled on the io scheduler and not awaited, so
                        // the network send and UI refresh below can run before it finishes.
                        Observable.fromCallable(() -> {
                            YmtChatDbManager.getInstance().getMessageDao().
                                    updateMsgMetaByMsgId(metaStr,message.getMsgId());
                            return null;
                        }).subscribeOn(Schedulers.io()).subscribe();

                        // The callback only forwards to the base class, so send results are
                        // handled there.
                        messageFactory.sentMsgOnNet(message, new SendMessageCallBack(){
                            @Override
                            public void onMessageSendSuccess(YmtMessage message) {
                                super.onMessageSendSuccess(message);
                            }
                        });

                        if(messageUpdateUIListener != null){
                            messageUpdateUIListener.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failedResponse(int code, String errorMsg, Header[] headers) {
                        // The base handling runs first, and then the message is marked failed
                        // exactly as for a bad response.
                        super.failedResponse(code, errorMsg, headers);
                        onUploadFailed(message);
                    }
                }, baseChatSdkHolder.getAppProvider().getCurrentStagPage());
            }

            @Override
            public void failedResponse(int code, String errorMsg, Header[] headers) {
                super.failedResponse(code, errorMsg, headers);
                onUploadFailed(message);
            }
        }, baseChatSdkHolder.getAppProvider().getCurrentStagPage());
    }

    /**
     * Shared failure path for both flows: it shows a toast, sets status 3 on the in-memory
     * message, saves that status on an io thread without waiting, and refreshes the UI.
     */
    final void onUploadFailed(YmtMessage message){
        chatSupportHolder.getSupportToolsProvider().showToast("视频上传失败，请稍后重试");
        message.setStatus(3);
        Observable.fromCallable(() -> {
            // 保存消息状态
            YmtChatDbManager.getInstance().getMessageDao().setStatus(message,3);
            return null;
        }).subscribeOn(Schedulers.io()).subscribe();

        if(messageUpdateUIListener!=null)
            messageUpdateUIListener.notifyDataSetChanged();
    }

    /**
     * Resends an existing message using the addresses stored in its meta; video_url is checked as
     * a local path, so the upload is attempted only while that file exists.
     */
    public void resendVideo(final YmtMessage message,String sender,String receiver){
        // 重新发送已上传后的视频
        final YmtMessage.VideoMsgMeta videoMsgMeta = (YmtMessage.VideoMsgMeta) message.getMetaObj();
        final String videoUrl = videoMsgMeta.video_url;
        final String previewUrl = videoMsgMeta.preview_url_uploaded;
        File videoFile = new File(videoUrl);
        // If the file is gone, no upload is attempted and the message is marked as failed.
        if(videoFile.exists()) {
            // 检查视频预览图
            if(TextUtils.isEmpty(previewUrl) || !previewUrl.startsWith("http://img.cdn.example/")) {
                // 预览图没传上去，重传
                final PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
                request.picFilePath = previewUrl;
                request.bucket = "im";
                API.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
                    @Override
                    public void completedResponse(IAPIRequest apiRequest, IAPIResponse result) {
                        handlePictureResponse(apiRequest, (PublishPictureUploadApi.PublishPictureUploadResponse) result);
                    }

                    public void handlePictureResponse(IAPIRequest apiRequest, PublishPictureUploadApi.PublishPictureUploadResponse response) {
                        if (response == null || response.getStatus() != 0) {
                            onUploadFailed(message);
                            return;
                        }

                        final String previewUrlUploaded = "http://img.cdn.example/" + response.getPicture();
                        // The video upload starts only after the new preview succeeds, and it
                        // receives the freshly built preview address for the meta.
                        uploadVideo(videoUrl,previewUrlUploaded,message,sender,receiver);
                    }

                    @Override
                    public void failedResponse(int code, String errorMsg, Header[] headers) {
                        super.failedResponse(code, errorMsg, headers);
                        onUploadFailed(message);
                    }
                }, baseChatSdkHolder.getAppProvider().getCurrentStagPage());
            } else {
                // 往上传视频
                uploadVideo(videoUrl,previewUrl,message,sender,receiver);
            }
        } else {
            onUploadFailed(message);
            return;
        }

        // Runs right after the uploads are dispatched, not after they finish, so the message shows
        // status 0 until a callback later sets 1 or 3.
        message.setStatus(0);
        if(messageUpdateUIListener != null)
            messageUpdateUIListener.notifyDataSetChanged();
    }

    /**
     * Uploads the video file for resendVideo and then stores both addresses in the meta; unlike
     * sendVideo, it sends through the core manager's message handler with the given sender and
     * receiver.
     */
    final void uploadVideo(final String videoUrl, String previewUrl,
                           final YmtMessage message,final String sender,final String receiver){
        PublishVideoUploadApi.UpLoadVideoRequest request = new PublishVideoUploadApi.UpLoadVideoRequest(videoUrl,"im");
        request.addTime = System.currentTimeMillis();
        API.fetch(request, new APICallback<PublishVideoUploadApi.UploadVideoResponse>() {
            @Override
            public void completedResponse(IAPIRequest apiRequest, IAPIResponse result) {
                handleVideoResponse(apiRequest, (PublishVideoUploadApi.UploadVideoResponse) result);
            }

            public void handleVideoResponse(IAPIRequest apiRequest, PublishVideoUploadApi.UploadVideoResponse response) {
                if(response == null || response.isStatusError()){
                    onUploadFailed(message);
                    return;
                }

                final String videoUrlUploaded = "http://video.cdn.example/" + response.getVideo();
                // Here the meta comes from getMetaObj, and both address fields are overwritten
                // before the object is serialized back into the message.
                final YmtMessage.VideoMsgMeta meta = (YmtMessage.VideoMsgMeta) message.getMetaObj();
                meta.video_url = videoUrlUploaded;
                meta.preview_url_uploaded = previewUrl;
                final String metaStr = baseChatSdkHolder.getToolsProvider().obj2json(meta);
                message.setMeta(metaStr);
                message.setStatus(1);

                // 修改消息
                if(sender!=null&&receiver!=null) {
                    Observable.fromCallable(() -> {
                        YmtChatDbManager.getInstance().getMessageDao().
                                updateMsgMetaByMsgId(metaStr,message.getMsgId());
                        return null;
                    }).subscribeOn(Schedulers.io()).subscribe();

                    YmtChatCoreManager.getInstance().getMessageHandle().sentMsgOnNet(message,sender,receiver, new SendMessageCallBack(){
                        @Override
                        public void onMessageSendSuccess(YmtMessage message) {
                            super.onMessageSendSuccess(message);
                        }
                    });
                }

                if(messageUpdateUIListener != null)
                    messageUpdateUIListener.notifyDataSetChanged();
            }

            @Override
            public void failedResponse(int code, String errorMsg, Header[] headers) {
                super.failedResponse(code, errorMsg, headers);
                onUploadFailed(message);
            }
        }, baseChatSdkHolder.getAppProvider().getCurrentStagPage());
    }

    /**
     * Optional; set it on the same instance that sends, since getInstance never shares one.
     */
    public void setUpdateUIListener(IMessageUpdateUIListener messageUpdateUIListener) {
        this.messageUpdateUIListener = messageUpdateUIListener;
    }

    /**
     * Must be set before sendVideo, which otherwise returns without creating a message.
     */
    public void setMessageFactory(IMessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }
}
