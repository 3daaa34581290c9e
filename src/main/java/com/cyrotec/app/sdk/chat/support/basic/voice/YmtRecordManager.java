/*
 * Records a voice clip to a file with MediaRecorder, checks its length, uploads it, and sends the
 * resulting URL as a chat voice message. startRecording builds the file path and starts the
 * recorder, returning a timestamp string or null. stopRecording stops the recorder, measures the
 * clip, and either discards it or hands it to uploadVoice. uploadVoice calls the upload API and,
 * on success, passes the server filename to sendVoiceMessage, which builds voice metadata and
 * sends it through the message factory. The UI listener and factory are injected through setters
 * and may be null; when null, list refreshes or sending are skipped.
 */
package com.cyrotec.app.sdk.chat.support.basic.voice;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.log.uplog.LogEntity;
import com.cyrotec.app.log.uplog.UpLogManager;
import com.cyrotec.app.plugin.common.api.PublishVoiceUploadApi;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;
import com.cyrotec.app.sdk.chat.support.R;
import com.cyrotec.app.sdk.chat.support.basic.IMessageFactory;
import com.cyrotec.app.sdk.chat.support.basic.IMessageUpdateUIListener;
import com.cyrotec.app.sdk.chat.support.utils.MultimediaUtil;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;
import com.cyrotec.app.sdk.chat.support.ymtinternal.utils.VoiceUtils;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import org.apache.http.Header;

import java.io.File;


public class YmtRecordManager {

    private final Context context;
    /**
     * Inflated on the first showToast call and reused for every later toast from this manager.
     */
    private View toastView;
    /**
     * Set by startRecording and cleared by stopRecorder. A non-null, existing file is the guard
     * stopRecorder and cancelRecording check before touching the recorder.
     */
    private File recordFile;
    private MediaRecorder mediaRecorder;
    /**
     * Only setTimestamp assigns this field. stopRecording refuses to upload while it is empty.
     */
    private String timestamp;
    /**
     * Kept after the recorder stops, so stopRecording can still read the clip's duration from this
     * path.
     */
    private String recordFilePath;

    final YmtBaseChatSdkHolder chatSdkHolder;
    final YmtChatSupportHolder chatSupportHolder;

    IMessageUpdateUIListener updateUIListener;
    IMessageFactory messageFactory;

    public static YmtRecordManager create(Context context) {
        return new YmtRecordManager(context);
    }

    private YmtRecordManager(Context context) {
        this.context = context;
        chatSupportHolder = YmtChatSupportHolder.getInstance();
        chatSdkHolder = YmtBaseChatSdkHolder.getInstance();
    }

    /**
     * Duration is in seconds. A missing or empty path only shows a toast and returns, so no upload
     * callback or list refresh happens.
     */
    public void uploadVoice(final String localPath, final int duration, final String timestamp) {

        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            chatSupportHolder.getSupportToolsProvider().showToast("获取录制语音失败");
            return;
        }
        // The request is tagged with the app's current stag page.
        API.fetch(new PublishVoiceUploadApi.publishVoiceUploadRequest(localPath), new APICallback<PublishVoiceUploadApi.PublishVoiceUploadResponse>() {
            @Override
            public void completedResponse(IAPIRequest request, IAPIResponse response) {
                handleUploadResponse(request, (PublishVoiceUploadApi.PublishVoiceUploadResponse) response);
            }

            // A null response, an error status or missing data all count as failure. The list is
            // then refreshed so the pending message redraws.
            public void handleUploadResponse(IAPIRequest request, PublishVoiceUploadApi.PublishVoiceUploadResponse response) {
                if (response == null || response.isStatusError() || response.getData() == null) {
                    chatSupportHolder.getSupportToolsProvider().showToast("语音上传失败！");
                    if (updateUIListener != null) {
                        updateUIListener.checkAdviceBefore();
                        updateUIListener.notifyDataSetChanged();
                    }
                    return;
                }
                // The voice URL is a fixed base joined with the filename the server returned.
                String voiceUrl = "http://audio.media-host.example/" + response.getData().filename;
                sendVoiceMessage(voiceUrl, localPath, duration, timestamp);
            }

            @Override
            public void failedResponse(int statusCode, String content, Header[] headers) {
                super.failedResponse(statusCode, content, headers);
                chatSupportHolder.getSupportToolsProvider().showToast("语音上传失败！");
                if (updateUIListener != null) {
                    updateUIListener.notifyDataSetChanged();
                }
            }
        }, chatSdkHolder.getAppProvider().getCurrentStagPage());
    }

    /**
     * Packs the clip into VoiceMsgMeta, serialises it to JSON through the tools provider, and
     * sends it with the text "[语音]".
     */
    private void sendVoiceMessage(String voiceUrl, String localPath, int duration, String timestamp) {
        YmtMessage.VoiceMsgMeta voiceMsgMeta = new YmtMessage.VoiceMsgMeta();
        voiceMsgMeta.timestamp = timestamp;
        voiceMsgMeta.local_path = localPath;
        voiceMsgMeta.voice_url = voiceUrl;
        voiceMsgMeta.duration = duration;
        // This overwrites the earlier assignment, so the JSON sent carries an empty local_path.
        voiceMsgMeta.local_path = "";
        // Without a message factory the upload result is dropped silently.
        if(messageFactory != null){
            // 3 is the voice message type
            messageFactory.sendMessage("[语音]", 3, chatSdkHolder.getToolsProvider().obj2json(voiceMsgMeta),new SendMessageCallBack(){
                @Override
                public void onMessageSendSuccess(YmtMessage ymtMessage) {
                    super.onMessageSendSuccess(ymtMessage);
                }
            });
        }
    }

    /**
     * Returns the timestamp used in the file name, or null on any of three failures: no path, the
     * recorder failing to start, or no file created.
     */
    public String startRecording(String uid) {
        String timestamp = System.currentTimeMillis() + "";
        // The path depends on both the user id and this timestamp, so every recording gets its own
        // file.
        recordFilePath = VoiceUtils.getVoiceFilePath(context, uid, timestamp);
        if (recordFilePath == null) {
            LogEntity entity =new LogEntity(
                    "file_error",
                    "recordFilePath is null",
                    null,
                    System.currentTimeMillis() / 1000
            );
            UpLogManager.getInstance().log(entity);
            return null;

        }

        recordFile = new File(recordFilePath);

        mediaRecorder = new MediaRecorder();

        try {
            MultimediaUtil.startRecording(mediaRecorder, recordFilePath);
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/support/basic/voice/YmtRecordManager");
            return null;
        }

        // Existence is checked only after the recorder has started, since starting is what creates
        // the file.
        if (!recordFile.exists()) {
            chatSupportHolder.getSupportToolsProvider().showToast(context.getString(R.string.cannot_create_record_file));
            return null;
        }
        return timestamp;
    }

    /**
     * Duration is measured in milliseconds. For example, 900 ms shows the too-short toast, while
     * 2500 ms is uploaded as 2 seconds through integer division.
     */
    public void stopRecording() {
        stopRecorder();

        if (recordFilePath == null) {
            return;
        }
        final int duration = MultimediaUtil.getAudioDuration(recordFilePath);
        if (duration < 1000) {
            showToast(context.getString(R.string.too_short_time_clicking));
            cancelRecording();
        } else {
            if (TextUtils.isEmpty(timestamp)) {
                chatSupportHolder.getSupportToolsProvider().showToast(context.getString(R.string.record_fail));
            } else {
                uploadVoice(recordFilePath, duration / 1000, timestamp);
            }
        }
    }

    /**
     * Clears recordFile before stopping, so a second call finds null and returns without stopping
     * the recorder again.
     */
    public void stopRecorder() {
        if (recordFile == null || !recordFile.exists()) {
            return;
        }
        recordFile = null;
        MultimediaUtil.stopRecording(mediaRecorder);
    }

    /**
     * The file is deleted only when a recorder exists to stop.
     */
    public void cancelRecording() {
        if (recordFile == null || !recordFile.exists()) {
            return;
        }
        if (mediaRecorder != null) {
            MultimediaUtil.stopRecording(mediaRecorder);
            recordFile.delete();
        }
    }

    public void setUpdateUIListener(IMessageUpdateUIListener updateUIListener) {
        this.updateUIListener = updateUIListener;
    }

    public void setMessageFactory(IMessageFactory messageFactory) {
        this.messageFactory = messageFactory;
    }

    /**
     * Shows a short toast centred on screen using the custom layout. Null text is ignored.
     */
    public void showToast(CharSequence text) {
        if (text != null) {
            if (toastView == null)
                toastView = LayoutInflater.from(context).inflate(R.layout.toast_im_view, null);

            TextView tv_toast_notice = toastView.findViewById(R.id.tv_toast_notice);
            tv_toast_notice.setText(text);
            Toast toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);

            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL  ,0,0);
            toast.show();
        }
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    public MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }
}
