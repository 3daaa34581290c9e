/*
 * Completion listener for the completion tip sound that releases its MediaPlayer and, only under
 * NativeChatDetailActivity, calls checkBrandReleaseLock and resetSpeakPhone on that activity.
 */
package com.cyrotec.app.mass.user.adapter;

import android.media.MediaPlayer;

import com.tencent.mars.xlog.Log;
import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;

class NativeChatMessageListAdapter$PlayAudioRecordThread$3 implements MediaPlayer.OnCompletionListener {
    final NativeChatMessageListAdapter.PlayAudioRecordThread this$1;

    NativeChatMessageListAdapter$PlayAudioRecordThread$3(NativeChatMessageListAdapter.PlayAudioRecordThread this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.i("complete", "complete tip");
        // The player is released before the activity callbacks run, so mp must not be touched
        // again after this line.
        mp.release();
        if (this.this$1.this$0.activity instanceof NativeChatDetailActivity) {
            ((NativeChatDetailActivity) this.this$1.this$0.activity).checkBrandReleaseLock();
            ((NativeChatDetailActivity) this.this$1.this$0.activity).resetSpeakPhone();
        }
    }
}
