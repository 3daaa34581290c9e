/*
 * Handles the download of one voice message's audio file. On completion it stores the local path
 * in the message's voice meta and writes that meta to the message DAO on an io thread. Then, on
 * the main thread, it removes the URL from the manager's download task map and plays the message
 * if the manager's play index equals this listener's position. On error it clears the path in
 * memory and drops the task entry. When built with a FragmentActivity it observes that lifecycle,
 * and on destroy it unsubscribes the pending write and nulls voiceManager, turning later callbacks
 * into no-ops.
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

public class VoicePreloadListener extends FileDownloadListener implements LifecycleObserver {
    YmtVoiceManager voiceManager;
    final YmtMessage message;
    final YmtMessage.VoiceMsgMeta voiceMeta;
    private final String filePath;
    final int position;
    private final Gson gson = new Gson();
    final ILogger logger;

    private final YmtBaseChatSdkHolder chatSdkHolder;

    private Subscription subscription;

    public VoicePreloadListener(Context context, YmtVoiceManager voiceManager, YmtMessage message,
                                String filePath, int position) {
        this.voiceManager = voiceManager;
        this.message = message;
        this.filePath = filePath;
        this.position = position;

        // The cast assumes the message meta is a VoiceMsgMeta; any other meta type throws
        // ClassCastException here in the constructor.
        voiceMeta = (YmtMessage.VoiceMsgMeta) message.getMetaObj();

        chatSdkHolder = YmtBaseChatSdkHolder.getInstance();
        logger = chatSdkHolder.getLoggerFactory().getLogger("chat_optimize");

        // Only FragmentActivity contexts register the observer; with any other context
        // onPreloadDestroy never runs and voiceManager is never cleared.
        if (context instanceof FragmentActivity) {
            (((FragmentActivity) context).getLifecycle()).addObserver(this);
        }
    }

    @Override
    public void completed(DownloadTask task, int soFarBytes, int totalBytes) {
        if (voiceManager != null) {
            voiceManager.setDownloadTaskId(0);
            voiceMeta.local_path = filePath;
            // The same JSON string goes into the in-memory message and into the database row, so
            // both copies agree.
            final String s = chatSdkHolder.getToolsProvider().obj2json(voiceMeta);
            message.setMeta(s);
            // Persist the new meta off the main thread, then play the item if it was clicked while downloading
            subscription = Observable.fromCallable(() -> {
                        // Runs on an io thread; the null result only signals that the write
                        // finished.
                        YmtChatDbManager.getInstance().getMessageDao().updateMsgMetaByMsgId(s, message.getMsgId());
                        return null;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // This runs only after the database write succeeds; if the write throws,
                        // the error handler just prints the stack trace and the URL entry stays in
                        // the task map.
                        voiceManager.getDownloadTasks().remove(voiceMeta.voice_url);
                        logger.localI("complete - " + position);
                        // Example: the user taps the item at position 3 while it is still
                        // downloading, so the play index is 3; on completion the message plays and
                        // the index resets to -1, so that tap triggers a single play.
                        if (voiceManager.getPlayIndex() == position) {
                            logger.localI("downloading click - " + position);
                            voiceManager.playOnNext(message, position);
                            voiceManager.setPlayIndex(-1);
                        }
                    }, Throwable::printStackTrace);

        }
    }

    @Override
    public void paused(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void error(DownloadTask task, Throwable th, int statusCode) {
        if (voiceManager != null) {
            voiceManager.setDownloadTaskId(0);
            // On failure the meta is updated only in memory; unlike completed, nothing is written
            // to the database.
            voiceMeta.local_path = "";
            message.setMeta(gson.toJson(voiceMeta));
            voiceManager.getDownloadTasks().remove(voiceMeta.voice_url);
            logger.loggerTraceW("audio_chat_msg download fail");
            logger.localI("error");

        }
    }

    @Override
    public void progress(DownloadTask task, int soFarBytes, int totalBytes) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onPreloadDestroy(LifecycleOwner owner){
        logger.localI("Preload Voice onDestroy");
        // Unsubscribing stops the main-thread callback from touching the manager after the
        // activity is gone, and the null voiceManager turns completed and error into no-ops.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        voiceManager = null;
    }

}
