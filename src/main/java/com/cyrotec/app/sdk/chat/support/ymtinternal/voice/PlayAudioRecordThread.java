/*
 * Plays a voice message off the calling thread and acts as a toggle. If the manager is already
 * playing, playback stops first, and a clip starts only when the requested path differs from the
 * one playing.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.voice;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.sdk.chat.support.basic.voice.YmtVoiceManager;

public class PlayAudioRecordThread extends Thread {
    private String audioPath;
    private int offset;
    private int duration;
    private int position;
    private YmtMessage message;
    private YmtVoiceManager voiceManager;

    public PlayAudioRecordThread(YmtVoiceManager voiceManager, String audioPath, int offset, int duration, int position, YmtMessage message) {
        setName("com/ymt360/app/sdk/chat/support/ymtinternal/voice/PlayAudioRecordThread");
        this.audioPath = audioPath;
        this.offset = offset;
        this.duration = duration;
        this.position = position;
        this.message = message;
        this.voiceManager = voiceManager;
    }

    @Override
    public void run() {
        if (voiceManager != null) {
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlayback(true);
                // Tapping the clip that is playing only stops it; any other path falls through and
                // starts the new clip.
                if (voiceManager.getAudioPath().equals(audioPath)) {
                    return;
                }
            }
            voiceManager.playVoice(audioPath, offset, duration, position, message);
        }
    }
}
