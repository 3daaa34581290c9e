/*
 * Static helpers for short audio: playing a bundled sound resource, starting and releasing an
 * AMR-NB microphone recording, and reading a recording's length in milliseconds. startRecording
 * and releaseRecorder work as a pair around one MediaRecorder. getAudioDuration falls back to a
 * size-based estimate when the file cannot be prepared.
 */
package com.cyrotec.app.mass.user.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import androidx.annotation.Nullable;

import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;

/**
 * 多媒体工具类
 *
 */
public class MultimediaUtil {
    /**
     * File suffix that matches the AMR_NB output format set in startRecording.
     */
    public static final String AMR_EXTENSION = ".amr";

    /***
     * 播放自定义铃声
     */
    public static void playResource(Context context, int resId) {
        MediaPlayer qqMsgPlayer = MediaPlayer.create(context, resId);
        qqMsgPlayer.start();
        // The player releases itself when playback completes, so callers keep no reference to it.
        qqMsgPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    public static void releaseRecorder(@Nullable MediaRecorder recorder) {
        try {
            if (recorder != null) {
                // The finally block makes release() run even when stop() throws. The outer catch
                // then logs that failure instead of passing it to the caller.
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
    }

    /**
     * Calls follow MediaRecorder's required order: source, then output format, then encoder and
     * file, then prepare and start. Any failure propagates to the caller.
     */
    public static void startRecording(MediaRecorder recorder, String fileName) throws Exception {
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(fileName);
        recorder.prepare();
        recorder.start();
    }

    public static int getAudioDuration(String fileName) {
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(fileName);
            mPlayer.prepare();
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
            File file = new File(fileName);
            // 按每秒约1.6K字节估算录音时长
            if (file.exists()) {
                // The estimate works out to file length divided by 1.6, in milliseconds. For
                // example, 8000 bytes gives 5000 ms.
                Double temp = file.length() / 1000.0 * 1000.0 / 1.6;
                int autoTime = temp.intValue();
                // Estimates under one second are raised to 1001 ms.
                if (autoTime < 1000) {
                    autoTime = 1001;
                }
                return autoTime;
            }
        }
        // Once prepare has succeeded, getDuration reports the length in milliseconds.
        int file_duration = mPlayer.getDuration();
        mPlayer.release();
        return file_duration;
    }
}
