/*
 * Handles the download of one voice message's audio. On success it writes the local path into the
 * message meta and saves that meta to the database on an io thread. Then, on the main thread, it
 * drops the finished task from the voice manager and asks it to play onward from this message. On
 * failure it clears the path and drops the task. Given a FragmentActivity, it follows that
 * activity's lifecycle and cancels pending work on destroy.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.voice;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.cyrotec.app.lib.download.DownloadTask;
import com.cyrotec.app.lib.download.listener.FileDownloadListener;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.logger.ILogger;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtVoiceManager;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceDownloadListener extends FileDownloadListener implements LifecycleObserver {

    final YmtMessage message;
    final YmtMessage.VoiceMsgMeta voiceMeta;
    private final String localPath;
    final int position;
    YmtVoiceManager voiceManager;
    private Subscription subscription;
    private final ILogger logger;

    public VoiceDownloadListener(YmtVoiceManager voiceManager, Context context, YmtMessage message, String localPath, int position) {
        this.message = message;
        // The message's meta must be a VoiceMsgMeta, or this cast throws ClassCastException.
        this.voiceMeta = (YmtMessage.VoiceMsgMeta) message.getMetaObj();
        this.localPath = localPath;
        this.position = position;
        this.voiceManager = voiceManager;
        logger = YmtBaseChatSdkHolder.getInstance().getLoggerFactory().getLogger(VoiceDownloadListener.class.getSimpleName());
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void completed(DownloadTask task, int soFar, int total) {
        // The in-memory message is updated before the database write, so it shows the local path
        // even if the write fails.
        voiceMeta.local_path = localPath;
        String info = YmtBaseChatSdkHolder.getInstance().getToolsProvider().obj2json(voiceMeta);
        message.setMeta(info);
        subscription = Observable.fromCallable(() -> {
            YmtChatDbManager.getInstance().getMessageDao().updateMsgMetaByMsgId(info, message.getMsgId());
            return null;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o ->
                {
                    if (voiceManager != null) {
                        // Completion and failure both remove the task keyed by voice_url.
                        voiceManager.getDownloadTasks().remove(voiceMeta.voice_url);
                        voiceManager.playOnNext(message, position);
                    }
                }
                , Throwable::printStackTrace);
    }

    @Override
    public void error(DownloadTask task, Throwable e, int totalBytes) {
        // A failed download stores an empty local_path in memory only; unlike completed, nothing
        // is written to the database.
        voiceMeta.local_path = "";
        message.setMeta(new Gson().toJson(voiceMeta));
        if (voiceManager != null) {
            voiceManager.getDownloadTasks().remove(voiceMeta.voice_url);
        }
        logger.loggerTraceW("audio_chat_msg download fail");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onLifecycleDestroy(LifecycleOwner owner) {
        logger.localI("Download Voice onDestroy");
        // Unsubscribing drops the main-thread callback if the database write has not finished.
        // Clearing voiceManager makes any later callback skip task removal and playback.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        voiceManager = null;
    }

    @Override
    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {

    }
}
