/*
 * Static helpers for short audio: playing a raw resource once, recording AMR-NB from the
 * microphone on a MediaRecorder the caller supplies, and reading an audio file's duration in
 * milliseconds. startRecording starts a recorder and stopRecording ends it. stopRecording also
 * releases the recorder, so the same recorder cannot be started again afterwards.
 */
package com.cyrotec.app.sdk.chat.support.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.File;

public class MultimediaUtil {

    public static void playRaw(Context context, int rawResId) {
        // 播放一段音频
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawResId);
        mediaPlayer.start();
        // 播放完成时释放掉MediaPlayer
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * A null recorder is ignored. Failures from stop are logged and swallowed, and the recorder
     * is released in every case.
     */
    public static void stopRecording(MediaRecorder recorder) {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                LocalLog.log(e,"com/ymt360/app/sdk/chat/support/utils/MultimediaUtil");
                e.printStackTrace();
            } finally {
                recorder.release();
            }
        }
    }

    /**
     * Sets the recorder to write from the microphone to path and starts it. Exceptions from
     * prepare or start reach the caller instead of being logged here.
     */
    public static void startRecording(MediaRecorder recorder, String path) throws Exception {
        //下面的每句代码顺序不能变，否则会出IllegalStateException异常
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置录音来源为麦克风
        recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);//输出AMR格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//使用AMR-NB音频编码
        recorder.setOutputFile(path);
        recorder.prepare();
        recorder.start();
    }

    public static int getAudioDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            LocalLog.log(e,"com/ymt360/app/sdk/chat/support/utils/MultimediaUtil");
            e.printStackTrace();
            File file = new File(path);
            // 按文件大小估算amr时长，不足1000时返回1001
            if(file.exists()){
                // Estimates the duration from the byte count. For example, 3200 bytes gives 3200 /
                // 1.6 = 2000 ms, while 1000 bytes gives 625, which is raised to 1001.
                int duration = (int)(((double)file.length() / 1000.0 * 1000) / 1.6);
                return duration < 1000 ? 1001 : duration;
            }
        }
        // Reached after a successful prepare, when the player reports the length in milliseconds.
        // The player is released before the value is returned.
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }
}
