/*
 * Plays chat voice messages and manages their audio files. Voice files are downloaded through
 * download tasks keyed by URL, either ahead of time by preloadVoice or on demand by playOnNext.
 * playOnNext marks an incoming message with status 102, then either starts a download or hands the
 * local file to playVoice. playVoice prepares a MediaPlayer and records the playing position for
 * the adapter. When a voice ends, the completion handler looks for the next matching incoming
 * voice message to chain to, and otherwise plays a notification tone. When the activity is
 * destroyed, the pending status write is unsubscribed and the recorded downloads are cancelled.
 */
package com.cyrotec.app.sdk.chat.support.basic.voice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyrotec.app.lib.download.YmtDownLoad;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.base.logger.ILogger;
import com.cyrotec.app.sdk.chat.base.ymtinternal.YmtBaseChatSdkHolder;
import com.cyrotec.app.sdk.chat.core.YmtChatCoreManager;
import com.cyrotec.app.sdk.chat.dao.YmtChatDbManager;
import com.cyrotec.app.sdk.chat.support.adapter.BaseNativeChatListAdapter;
import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;
import com.cyrotec.app.sdk.chat.support.ymtinternal.utils.VoiceUtils;
import com.cyrotec.app.sdk.chat.support.ymtinternal.voice.PlayAudioRecordThread;
import com.cyrotec.app.sdk.chat.support.ymtinternal.voice.VoiceDownloadListener;
import com.cyrotec.app.sdk.chat.support.ymtinternal.voice.VoicePreloadListener;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YmtVoiceManager implements LifecycleObserver {

    //正在预加载语音的taskId
    private int downloadTaskId;

    //下载语音任务，key为url，value为对应的taskId
    private final Map<String, Integer> downloadTasks;
    //正在播放的位置，未播放时为-1
    private int playingPosition;

    //音频路径
    private String audioPath;

    //正在播放的msg列表中的下标
    private int playIndex;

    /**
     * The logger is named after the class's simple name and records preload, playback and
     * completion steps.
     */
    final ILogger logger;

    /**
     * Holding the adapter weakly means getAdapter can return null and refreshAdapter can become a
     * no-op once the adapter is collected.
     */
    private final WeakReference<BaseNativeChatListAdapter> adapterRef;
    /**
     * The handler is bound to the constructing thread's looper, so the manager must be built on a
     * thread with a Looper, and adapter refreshes are posted to that thread.
     */
    private final Handler handler;

    /**
     * The sensor manager is registered when a voice starts, unregistered in stopPlayback, and
     * released and reset after the completion tone finishes.
     */
    YmtSensorManager sensorManager;

    private final YmtChatSupportHolder supportHolder;
    private final String sessionId;
    /**
     * This player holds only the voice-message playback. It is null when nothing is playing or
     * preparation failed, which isPlaying and seekTo rely on.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Only the latest status-update subscription is kept, because each playOnNext overwrites it,
     * so onOwnerDestroy can cancel only the most recent one.
     */
    private Subscription statusSubscription;
    private final Context context;

    public static YmtVoiceManager create(FragmentActivity activity, BaseNativeChatListAdapter adapter, YmtSensorManager sensorManager, String sessionId) {
        return new YmtVoiceManager(activity, adapter, sensorManager, sessionId);
    }

    private YmtVoiceManager(FragmentActivity activity, BaseNativeChatListAdapter adapter, YmtSensorManager sensorManager, String sessionId) {
        this.adapterRef = new WeakReference<>(adapter);
        this.sensorManager = sensorManager;
        handler = new Handler(Looper.myLooper());
        this.supportHolder = YmtChatSupportHolder.getInstance();
        this.context = activity;
        this.sessionId = sessionId;
        this.downloadTasks = new HashMap<>();
        this.logger = YmtBaseChatSdkHolder.getInstance().getLoggerFactory().getLogger(YmtVoiceManager.class.getSimpleName());
        // Registering as an observer makes onOwnerDestroy run on the activity's ON_DESTROY event.
        activity.getLifecycle().addObserver(this);
    }

    public void preloadVoice(YmtMessage message, int index) {
        // The cast assumes the message meta is VoiceMsgMeta; any other meta type throws
        // ClassCastException.
        YmtMessage.VoiceMsgMeta metaObj = (YmtMessage.VoiceMsgMeta) message.getMetaObj();
        if (!TextUtils.isEmpty(metaObj.local_path)) {
            return;
        }

        if (!TextUtils.isEmpty(metaObj.voice_url)
                && !TextUtils.isEmpty(metaObj.timestamp)
        ) {
            logger.localI("preload - " + index);
            // A URL already in downloadTasks, from a preload or a playOnNext download, is not
            // requested again.
            if (downloadTasks.keySet().contains(metaObj.voice_url)) {
                logger.localI("downloading - " + index);
                return;
            }
            // The target path comes from the session and message timestamp, so the same message
            // always maps to the same file.
            String path = VoiceUtils.getVoiceFilePath(context, sessionId, metaObj.timestamp);
            // Cancelling the previous preload keeps at most one preload tracked by downloadTaskId
            // at a time.
            if (downloadTaskId > 0) {
                YmtDownLoad.getInstance().cancelTask(downloadTaskId);
            }
            downloadTaskId = YmtDownLoad.getInstance().create(metaObj.voice_url, 3)
                    .setPath(path)
                    .setListener(new VoicePreloadListener(context, this, message, path, index))
                    .startTask();
            // The URL is recorded so both preloadVoice and playOnNext skip it, and
            // cancelAllDownloads can reach this task later.
            downloadTasks.put(metaObj.voice_url, downloadTaskId);
        }
    }

    public void playVoice(String path, final int index, final int streamType, int seekTo, YmtMessage message) {
        mediaPlayer = new MediaPlayer();
        this.audioPath = path;
        try {
            // The provider decides whether the player gets the path or a FileDescriptor. The
            // stream can be closed right after setDataSource(FD) returns, because MediaPlayer
            // keeps its own reference to the descriptor.
            if (supportHolder.getSupportToolsProvider().useFilePath()) {
                mediaPlayer.setDataSource(this.audioPath);
            } else {
                FileInputStream fis = new FileInputStream(new File(this.audioPath));
                mediaPlayer.setDataSource(fis.getFD());
                fis.close();
            }

            // A streamType of -1 keeps the player's default stream.
            if (streamType != -1) {
                mediaPlayer.setAudioStreamType(streamType);
            }
            // prepare() is synchronous, so the calling thread blocks until the file is ready.
            mediaPlayer.prepare();
            if (seekTo > 0) {
                mediaPlayer.seekTo(seekTo);
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/support/basic/voice/YmtVoiceManager");
            logger.loggerTraceW("audio_chat_msg play exception", e.getMessage());
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }

        // The listener is set after the try block, which returns early when setDataSource or
        // prepare threw, so it is only attached to a prepared player.
        mediaPlayer.setOnCompletionListener(mp -> {

            // 找出当前消息之后对方发送的下一条语音消息，接着播放
            YmtMessage playMessage = null;
            int position = -1;
            BaseNativeChatListAdapter adapter = getAdapter();
            if (adapter != null) {
                List<YmtMessage> list = adapter.getMessages();

                // 从当前消息列表寻找可以播放的下一条消息
                if (message != null && list != null) {
                    // The scan runs in list order and takes the first match, not necessarily the
                    // one with the smallest later action_time.
                    for (int i = 0; i < list.size(); i++) {
                        YmtMessage ymtMessage = list.get(i);

                        // Example: the current action_time is 1000, and index 4 holds an incoming
                        // message with status 100, msg_type 3 and action_time 1200. With
                        // headerCount 1, position becomes 5.
                        if (!ymtMessage.isIs_mine()
                                && ymtMessage.getStatus() == 100
                                && ymtMessage.getAction_time() > message.getAction_time()
                                && ymtMessage.getMsg_type() == 3) {

                            playMessage = ymtMessage;
                            position = i + adapter.headerCount();
                            break;
                        }
                    }
                }
            }

            // A match chains straight into playOnNext, so consecutive incoming voices play back to
            // back; otherwise the tone closes the sequence.
            if (playMessage != null) {
                playOnNext(playMessage, position);
            } else {
                // 完成提示语
                playCompleteSound(streamType);
            }
        });

        // The sensor is registered and playingPosition is set after start, and the posted refresh
        // lets the adapter redraw with the new playing row.
        mediaPlayer.start();
        sensorManager.register();
        this.playingPosition = index;
        this.handler.post(this::refreshAdapter);
    }

    /**
     * Nothing happens when no player exists. isActive decides whether the adapter is refreshed
     * after playingPosition returns to -1.
     */
    public void stopPlayback(boolean isActive) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            playingPosition = -1;
            mediaPlayer = null;
            sensorManager.unregister();
            if (isActive) {
                handler.post(this::refreshAdapter);
            }
        }
    }

    /**
     * 语音播放完毕后播放提示音效
     */
    final void playCompleteSound(int streamType) {
        logger.localI("complete relation");
        // The voice player is released and the list refreshed before the tone starts, so the tone
        // never overlaps the voice.
        stopPlayback(true);
        MediaPlayer mediaPlayer;// 播放音效的MediaPlayer，需要和语音消息的MediaPlayer区分开
        try {
            // A local player is used, so isPlaying, seekTo and stopPlayback never touch the tone.
            mediaPlayer = new MediaPlayer();
            if (streamType != -1) {
                mediaPlayer.setAudioStreamType(streamType);
            }
            // The tone player releases itself when done, and the sensor manager is released and
            // reset only at that point.
            mediaPlayer.setOnCompletionListener(mp -> {
                logger.localI("complete tip");
                mp.release();
                sensorManager.release();
                sensorManager.reset();
            });
            // 音效资源文件
            final AssetFileDescriptor afd = context.getResources().openRawResourceFd(supportHolder.getConfigProvider().getNotificationSound());
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Preparation is asynchronous; the asset descriptor is closed and playback started
            // only once the player reports it is prepared.
            mediaPlayer.setOnPreparedListener(mp -> {
                try {
                    afd.close();
                    mediaPlayer.start();
                } catch (IOException e) {
                    LocalLog.log(e, "com/ymt360/app/sdk/chat/support/basic/voice/YmtVoiceManager");
                    e.printStackTrace();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/support/basic/voice/YmtVoiceManager");
            e.printStackTrace();
        }
    }

    /**
     * A null reference or a collected adapter makes this a no-op; otherwise the whole list is
     * redrawn.
     */
    final void refreshAdapter() {
        if (adapterRef != null) {
            BaseNativeChatListAdapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void playOnNext(YmtMessage message, int index) {

        this.playIndex = index;

        logger.localI("playOnNext ,msg_id : " + message.getMsgId() + ", message.isIs_mine():" + message.isIs_mine() + ", message.getStatus() : " + message.getStatus());

        // The status is changed in memory first, so a repeat call skips this block. The database
        // write then runs on the io scheduler, and the acknowledgement is sent right away.
        if (!message.isIs_mine() && message.getStatus() != 102) {
            message.setStatus(102);
            statusSubscription = Observable.fromCallable(() -> {
                YmtChatDbManager.getInstance()
                        .getMessageDao()
                        .updateMsgStatusByMsgId(new long[]{message.getMsgId()}, 102);
                return null;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            YmtChatCoreManager.getInstance().getMessageHandle().ackMessageStatus(message.getDialog_id(), message.getCustomer_id(), 3, new long[]{message.getMsgId()});
        }

        YmtMessage.VoiceMsgMeta metaObj = (YmtMessage.VoiceMsgMeta) message.getMetaObj();
        // A null meta yields an empty path, which fails the download condition below, so the
        // method returns without playing.
        String localPath = metaObj != null ? metaObj.local_path : "";

        // A recorded but deleted file is treated the same as a missing path and goes down the
        // download route.
        if (TextUtils.isEmpty(localPath) || !new File(localPath).exists()) {
            if (metaObj != null && !TextUtils.isEmpty(metaObj.voice_url)
                    && !TextUtils.isEmpty(metaObj.timestamp)) {
                // 没有下载的情况下才下载
                String downLoadPath = VoiceUtils.getVoiceFilePath(context, sessionId, metaObj.timestamp);

                // If the URL is already downloading, including by a preload, the method returns
                // without starting a second task.
                if (downloadTasks.keySet().contains(metaObj.voice_url)) {
                    return;
                }

                int taskId = YmtDownLoad.getInstance().create(metaObj.voice_url, 3)
                        .setPath(downLoadPath)
                        .setListener(new VoiceDownloadListener(this,
                                context, message, downLoadPath, index))
                        .startTask();
                downloadTasks.put(metaObj.voice_url, taskId);

            }
            // Whether or not a download was started, this branch never plays anything itself.
            return;
        }

        // The default stream is used and playback starts from the beginning.
        int streamType = -1;
        int seekTo = 0;
        PlayAudioRecordThread playAudioRecordThread = new PlayAudioRecordThread(this,
                localPath, index, streamType, seekTo, message);
        // Calling run() directly executes the playback on the calling thread.
        playAudioRecordThread.run();
    }

    public String getAudioPath() {
        return audioPath;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * The live map is returned rather than a copy, so callers' changes affect the duplicate
     * checks.
     */
    public Map<String, Integer> getDownloadTasks() {
        return downloadTasks;
    }

    public BaseNativeChatListAdapter getAdapter() {
        if (adapterRef != null) {
            return adapterRef.get();
        }
        return null;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * The request is ignored when no voice player exists.
     */
    public void seekTo(int seekTo) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(seekTo);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void cancelPreloadTask() {
        // Only a positive id is treated as a preload task to cancel.
        if (downloadTaskId > 0) {
            YmtDownLoad.getInstance().cancelTask(downloadTaskId);
        }
    }

    /**
     * Every recorded task is cancelled, but the map itself is not cleared.
     */
    private void cancelAllDownloads() {
        if (downloadTasks.size() == 0) {
            return;
        }

        for (Integer taskId : downloadTasks.values()) {
            YmtDownLoad.getInstance().cancelTask(taskId);
        }
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    /**
     * This overwrites the id that preloadVoice and cancelPreloadTask check; a value of 0 or less
     * means no preload will be cancelled.
     */
    public void setDownloadTaskId(int downloadTaskId) {
        this.downloadTaskId = downloadTaskId;
    }

    /**
     * Runs on the activity's ON_DESTROY event. It unsubscribes only the latest status write, then
     * cancels every URL-keyed download and the tracked preload.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onOwnerDestroy(LifecycleOwner lifecycleOwner) {
        logger.localI("VoiceManager onDestroy");
        if (statusSubscription != null && !statusSubscription.isUnsubscribed()) {
            statusSubscription.unsubscribe();
        }
        cancelAllDownloads();
        cancelPreloadTask();
    }
}
