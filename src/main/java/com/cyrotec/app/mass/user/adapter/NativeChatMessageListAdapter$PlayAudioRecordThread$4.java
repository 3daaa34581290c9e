/*
 * Prepared listener for a player fed from an asset file: once preparation ends it closes the asset
 * descriptor and starts the captured player rather than mp.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.io.IOException;

class NativeChatMessageListAdapter$PlayAudioRecordThread$4 implements MediaPlayer.OnPreparedListener {
    final AssetFileDescriptor val$afd;
    final MediaPlayer val$localSensorPlayer;
    final NativeChatMessageListAdapter.PlayAudioRecordThread this$1;

    NativeChatMessageListAdapter$PlayAudioRecordThread$4(NativeChatMessageListAdapter.PlayAudioRecordThread this$1, AssetFileDescriptor assetFileDescriptor, MediaPlayer mediaPlayer) {
        this.this$1 = this$1;
        this.val$afd = assetFileDescriptor;
        this.val$localSensorPlayer = mediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Close comes first inside the try, so if it throws an IOException, start is skipped
            // and the sound does not play.
            this.val$afd.close();
            this.val$localSensorPlayer.start();
        } catch (IOException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
    }
}
