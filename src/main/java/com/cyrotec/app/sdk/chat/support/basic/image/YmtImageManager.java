/*
 * Turns a local image path into an image chat message, uploads the picture to the "im" bucket and
 * sends the message with server URLs. sendImage builds the meta from the local file and asks the
 * IMessageFactory for the message. It then either uploads blocking in uploadImageMessage,
 * optionally with a separate original, or through the callback-based uploadAndSend. Both paths end
 * in updateMessageMeta, which replaces local file URLs with server URLs by message type and passes
 * the message to sendMessageToChat. setMessageFactory must be called first or sending throws
 * NullPointerException; the UI listener is optional and every call to it is null-checked.
 */
package com.cyrotec.app.sdk.chat.support.basic.image;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.api.PublishPictureUploadApi;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.support.basic.IMessageFactory;
import com.cyrotec.app.sdk.chat.support.basic.IMessageUpdateUIListener;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;

import java.io.File;

public class YmtImageManager {
    /**
     * Optional; while it is null, failure and success notifications are skipped.
     */
    IMessageUpdateUIListener uiListener;
    private final Gson gson = new Gson();
    private final YmtBaseChatSdkHolder baseSdkHolder = YmtBaseChatSdkHolder.getInstance();
    private final YmtChatSupportHolder supportHolder = YmtChatSupportHolder.getInstance();
    /**
     * Required before sending: sendImage and sendMessageToChat both throw NullPointerException
     * while it is null.
     */
    private IMessageFactory messageFactory;

    /**
     * 每次创建一个新实例
     *
     * @return
     */
    public static YmtImageManager newInstance() {
        return new YmtImageManager();
    }

    private YmtImageManager() {
    }

    /**
     * 构建图片消息并上传发送
     *
     * @param imgPath   filePath
     * @param uploadOri 为 true 时同步上传，否则异步上传
     * @param withOri   同时处理并上传原图
     */
    public void sendImage(String imgPath, boolean uploadOri, boolean withOri) {
        YmtMessage.ImgMsgMeta imgMsgMeta = new YmtMessage.ImgMsgMeta();

        if (withOri) {
            // 压缩图片
            File image = supportHolder.getSupportToolsProvider().getCacheFile(imgPath, 4);
            // With an original, the message shows the cache file from getCacheFile and keeps the
            // full file under origin_img_url. Each falls back to the raw path when the provider
            // returns null.
            imgMsgMeta.img_url = "file://" + (image != null ? image.getAbsolutePath() : imgPath);
            File imgBig = supportHolder.getSupportToolsProvider().getFileForUrl(imgPath);
            imgMsgMeta.origin_img_url = "file://" + (imgBig != null ? imgBig.getAbsolutePath() : imgPath);
            // Byte size of the untouched local file; File.length gives 0 if it does not exist.
            // updateMessageMeta later copies it into the uploaded meta.
            imgMsgMeta.origin_img_size = new File(imgPath).length();
        } else {
            imgMsgMeta.img_url = "file://" + imgPath;
        }

        //只读取图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(imgPath, options);
        // Dimensions are read from the original path, not the cache copy. On a decode failure
        // BitmapFactory leaves both at -1.
        imgMsgMeta.img_height = options.outHeight;
        imgMsgMeta.img_width = options.outWidth;

        //构建一个未发送的消息
        if (messageFactory == null) {
            // The check runs after the local meta is filled but before the UI hook, so a missing
            // factory fails before any message reaches the UI.
            throw new NullPointerException("must be setter MessageFactory");
        }
        // Type 2 is what updateMessageMeta uses to choose the image branch. The meta is passed as
        // JSON produced by the tools provider.
        YmtMessage imgmessage = messageFactory.buildMessage("[\u56fe\u7247]",
                2, baseSdkHolder.getToolsProvider().obj2json(imgMsgMeta));

        if (uiListener != null) {
            // Lets the UI show the pending message with its local file URLs before any upload
            // begins.
            uiListener.realUploaderBeforeUpdateUI(imgmessage);
        }

        // 同步上传，可同时上传原图
        if (uploadOri) {
            // uploadImageMessage waits for each upload response before continuing. uploadAndSend
            // returns at once and finishes in its callback.
            uploadImageMessage(imgmessage, withOri);
        } else {
            // 异步上传
            uploadAndSend(imgmessage);
        }
    }

    /**
     * 异步上传本地图片后发送消息，非本地图片直接发送
     *
     * @param message
     */
    public void uploadAndSend(final YmtMessage message) {
        String imgPath = "";
        // Images carry the path in img_url and videos in preview_url_recorded. Any other meta type
        // leaves the path empty, so the message is sent unchanged.
        if (message.getMetaObj() instanceof YmtMessage.ImgMsgMeta) {
            imgPath = ((YmtMessage.ImgMsgMeta) message.getMetaObj()).img_url;
            // 上传视频预览图的时候
        } else if (message.getMetaObj() instanceof YmtMessage.VideoMsgMeta) {
            imgPath = ((YmtMessage.VideoMsgMeta) message.getMetaObj()).preview_url_recorded;
        }

        if (imgPath != null && imgPath.startsWith("file://")) {
            imgPath = imgPath.substring(7);
            // Final copy so the anonymous callback can pass the local path on for dimension
            // decoding.
            final String uploadImgPath = imgPath;
            PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
            request.picFilePath = imgPath;
            request.bucket = "im";
            // The callback runs after this method has returned. An upload failure surfaces through
            // the status check in updateMessageMeta.
            API.fetch(request, new APICallback<PublishPictureUploadApi.PublishPictureUploadResponse>() {
                @Override
                public void completedResponse(IAPIRequest request,
                                              IAPIResponse bApiResponse) {
                    PublishPictureUploadApi.PublishPictureUploadResponse response = (PublishPictureUploadApi.PublishPictureUploadResponse) bApiResponse;
                    onUploadResponse(request, response);
                }

                /**
                 * Upload response.
                 *
                 * @param request
                 * @param response the response
                 */
                public void onUploadResponse(IAPIRequest request,
                                             PublishPictureUploadApi.PublishPictureUploadResponse response) {
                    // The async path never carries an original-image name, so origin_img_url
                    // is left unset.
                    updateMessageMeta(message, uploadImgPath, response, "");
                }
            }, baseSdkHolder.getAppProvider().getCurrentStagPage());
        } else {
            sendMessageToChat(message);
        }
    }

    /**
     * 同步上传到 图片服务器
     *
     * @param message
     * @param withOri
     */
    public void uploadImageMessage(final YmtMessage message, boolean withOri) {
        String imgPath = "";
        if (message.getMetaObj() instanceof YmtMessage.ImgMsgMeta) {
            imgPath = ((YmtMessage.ImgMsgMeta) message.getMetaObj()).img_url;
            // 上传视频预览图的时候
        } else if (message.getMetaObj() instanceof YmtMessage.VideoMsgMeta) {
            imgPath = ((YmtMessage.VideoMsgMeta) message.getMetaObj()).preview_url_recorded;
        }

        // A missing or non-local path goes to uploadAndSend, which sends without uploading.
        // checkAdviceBefore is notified only on this path.
        if (TextUtils.isEmpty(imgPath) || !imgPath.startsWith("file://")) {
            if (uiListener != null) {
                uiListener.checkAdviceBefore();
            }
            uploadAndSend(message);
            return;
        }


        //上传原图
        PublishPictureUploadApi.PublishPictureUploadResponse responseOri = null;
        if (withOri) {
            String imgPathOri = ((YmtMessage.ImgMsgMeta) message.getMetaObj()).origin_img_url;
            imgPathOri = imgPathOri.substring(7);
            PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
            request.picFilePath = imgPathOri;
            request.bucket = "im";
            // The original is uploaded first, but its response is checked only after the main
            // image upload, so a failed original still costs the second upload.
            responseOri = (PublishPictureUploadApi.PublishPictureUploadResponse) API
                    .fetch(request, baseSdkHolder.getAppProvider().getCurrentStagPage());
        }

        imgPath = imgPath.substring(7);
        PublishPictureUploadApi.PublishPictureUploadRequest request = new PublishPictureUploadApi.PublishPictureUploadRequest();
        request.picFilePath = imgPath;
        request.bucket = "im";

        PublishPictureUploadApi.PublishPictureUploadResponse response = (PublishPictureUploadApi.PublishPictureUploadResponse) API
                .fetch(request, baseSdkHolder.getAppProvider().getCurrentStagPage());

        // If the main image fails, the UI is told and nothing is sent.
        if (response == null || response.isStatusError()) {
            //图片上传失败
            if (uiListener != null) {
                uiListener.sendImageMsgFailureByUIThread(message);
            }
            return;
        }

        // A failed original also aborts the send, even when the main image uploaded.
        if (withOri) {
            if (responseOri == null || responseOri.isStatusError()) {
                //图片上传失败
                if (uiListener != null) {
                    uiListener.sendImageMsgFailureByUIThread(message);
                }
                return;
            }

            // The original's server picture name becomes origin_img_url in the rebuilt meta.
            updateMessageMeta(message, imgPath, response, responseOri.getPicture());
        } else {
            applyUploadResult(message, imgPath, response);
        }
    }

    /**
     * 不带原图地址更新meta并发送
     *
     * @param message
     * @param imgPath
     * @param response
     */
    private void applyUploadResult(YmtMessage message, String imgPath, PublishPictureUploadApi.PublishPictureUploadResponse response) {
        updateMessageMeta(message, imgPath, response, "");
    }

    final void updateMessageMeta(YmtMessage message, String imgPath, PublishPictureUploadApi.PublishPictureUploadResponse response,
                           String sub) {

        // Status 0 counts as success. A null response or any other status reports failure to the
        // UI instead of sending.
        if (response != null && response.getStatus() == 0) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Decodes only the bounds of the local file just uploaded; these give the dimensions
            // stored in the new meta.
            NBSBitmapFactoryInstrumentation.decodeFile(imgPath, options);

            // Type 2 is an image and type 5 a video whose preview picture was uploaded. Any other
            // type is sent with its meta unchanged.
            if (message.getMsg_type() == 2) {
                // 拼凑一个meta
                YmtMessage.ImgMsgMeta imgMsgMeta = new YmtMessage.ImgMsgMeta();
                imgMsgMeta.img_url = "http://img.example/" + response.getPicture();
                // An empty sub, as from the async path or applyUploadResult, leaves origin_img_url
                // null instead of a bare host prefix.
                imgMsgMeta.origin_img_url = TextUtils.isEmpty(sub) ? null : "http://img.example/" + sub;
                imgMsgMeta.img_height = options.outHeight;
                imgMsgMeta.img_width = options.outWidth;
                // Copies the size recorded by sendImage; this cast assumes the existing meta is an
                // image meta.
                imgMsgMeta.origin_img_size = ((YmtMessage.ImgMsgMeta) message.getMetaObj()).origin_img_size;
                // gson is a non-null Gson, so the instanceof test is true and the instrumentation
                // helper always produces the JSON.
                message.setMeta(!(gson instanceof Gson) ? gson.toJson(imgMsgMeta) : NBSGsonInstrumentation.toJson(gson, imgMsgMeta));
            } else if (message.getMsg_type() == 5) {
                YmtMessage.VideoMsgMeta videoMsgMeta = new YmtMessage.VideoMsgMeta();
                // The video URL, duration and uploaded preview carry over from the existing video
                // meta. Only the recorded preview gets the new server URL.
                videoMsgMeta.video_url = ((YmtMessage.VideoMsgMeta) message.getMetaObj()).video_url;
                videoMsgMeta.duration = ((YmtMessage.VideoMsgMeta) message.getMetaObj()).duration;
                videoMsgMeta.preview_url_recorded = "http://img.example/" + response.getPicture();
                videoMsgMeta.preview_url_uploaded = ((YmtMessage.VideoMsgMeta) message.getMetaObj()).preview_url_uploaded;
                // Without an uploaded preview, the freshly uploaded recorded preview is used for
                // both.
                if (TextUtils.isEmpty(videoMsgMeta.preview_url_uploaded)) {
                    videoMsgMeta.preview_url_uploaded = videoMsgMeta.preview_url_recorded;
                }
                videoMsgMeta.preview_height = options.outHeight;
                videoMsgMeta.preview_width = options.outWidth;
                message.setMeta(!(gson instanceof Gson) ? gson.toJson(videoMsgMeta) : NBSGsonInstrumentation.toJson(gson, videoMsgMeta));
            }

            sendMessageToChat(message);

        } else {
            // Covers a null response and any non-zero status; the message is not sent.
            if (uiListener != null) {
                uiListener.sendImageMsgFailureByUIThread(message);
            }
        }
    }

    /**
     * 把修改后的message -> normal sendmessage
     *
     * @param message
     */
    private void sendMessageToChat(YmtMessage message) {
        // Repeats the guard from sendImage, because uploadAndSend and uploadImageMessage are
        // public and can reach this method directly.
        if (messageFactory == null) {
            throw new NullPointerException("must be setter MessageFactory");
        }

        // Send errors are ignored here. A successful send notifies the UI only when the callback
        // receives a non-null message.
        messageFactory.sendMsg(message, new SendMessageCallBack() {
            @Override
            public void onMessageSendError(YmtMessage message) {
            }

            @Override
            public void onMessageSendSuccess(YmtMessage message) {
                if (uiListener != null && message != null) {
                    uiListener.sendImageMsgSuccess();
                }
            }
        });

    }

    public void setUiListener(IMessageUpdateUIListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * Must be set before sendImage, uploadAndSend or uploadImageMessage reaches a send.
     */
    public void setMessageFactory(IMessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }
}
