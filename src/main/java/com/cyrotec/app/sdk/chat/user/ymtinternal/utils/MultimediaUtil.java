/*
 * Helpers for voice messages: start and stop a MediaRecorder writing AMR-NB files, read a
 * recording's length in milliseconds, and play a raw sound resource whose player releases itself
 * when playback ends.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;

public class MultimediaUtil {

    public static final String AMR_EXTENSION = ".amr";

    public static void playRaw(Context context, int rawSource) {

        MediaPlayer mPlayer = MediaPlayer.create(context, rawSource);

        mPlayer.start();

        // The caller keeps no reference, so this listener is what releases the player.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    public static void stopRecording(MediaRecorder recorder) {
        if (recorder != null) {
            try {
                // release sits in finally so the recorder is released even if stop throws;
                // exceptions from either call are logged and swallowed.
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                }
            } catch (Exception e) {
                LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/utils/MultimediaUtil");
                e.printStackTrace();
            }
        }
    }

    public static void startRecording(MediaRecorder recorder, String filePath) throws Exception {
        // MediaRecorder needs this order: source, then format, encoder and file, then prepare and
        // start. Any failure is passed on to the caller.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();   // Recording is now started
    }

    public static int getAudioDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();// 准备

        } catch (Exception ex) {
            LocalLog.log(ex, "com/ymt360/app/sdk/chat/user/ymtinternal/utils/MultimediaUtil");
            ex.printStackTrace();
            // 解析失败时按文件大小估算时长(毫秒), 最少返回1001
            File file = new File(path);
            if (file.exists()) {
                // Estimate is bytes / 1.6 ms: a 16000-byte file gives 16.0 * 1000 / 1.6 = 10000.
                // Any estimate under 1000 comes back as 1001.
                double size = file.length() / 1000.0;
                Double time = Double.valueOf(size * 1000 / 1.6);

                mediaPlayer.release();
                return time.intValue() >= 1000 ? time.intValue() : 1001;
            }
        }

        // Duration is in milliseconds, and the player is released before returning.
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }
}
