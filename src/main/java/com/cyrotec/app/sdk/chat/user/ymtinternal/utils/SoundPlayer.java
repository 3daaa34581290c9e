/*
 * Plays one raw sound resource at a time through a lazily created, process-wide singleton. New
 * requests are dropped while a sound is playing, and the player is torn down when playback
 * completes.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.cyrotec.app.log.codelog.CodeLog;
import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * 将资源放到 res/raw 目录中，即可.
 */
public class SoundPlayer {
    private volatile static SoundPlayer instance;
    private volatile MediaPlayer mediaPlayer;

    /**
     * 获取实例
     */
    public static SoundPlayer getInstance() {
        // Double-checked locking; instance is volatile so another thread never sees a partly built
        // object.
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    private SoundPlayer() {
        //仅build单例对象
    }

    /**
     * 播放资源文件
     *
     * @param context Context
     * @param rawId   资源文件id
     */
    public void play(Context context, int rawId) {
        try {
            // A request made while a sound is playing is ignored, not queued.
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                return;
            mediaPlayer = MediaPlayer.create(context, rawId);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
        } catch (Exception e) {
            // Errors from create or start are logged and not rethrown.
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/utils/SoundPlayer");
            CodeLog.logError("SoundPlayer", "im sound play error", "com/ymt360/app/sdk/chat/user/ymtinternal/utils/SoundPlayer");
        }

    }

    /**
     * 播放结束后释放播放器
     */
    final void release() {
        // Stops, resets and releases the player, then clears the field so the next play creates a
        // fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }
}
