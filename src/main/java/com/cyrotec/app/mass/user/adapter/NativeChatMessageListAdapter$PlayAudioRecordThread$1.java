/*
 * Completion listener for a voice clip that continues with the next qualifying message in the
 * adapter's list, or plays the completion sound when none qualifies or the finished message is
 * null.
 */
package com.cyrotec.app.mass.user.adapter;

import android.media.MediaPlayer;

import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatMessageListAdapter$PlayAudioRecordThread$1 implements MediaPlayer.OnCompletionListener {
    final NativeChatMessageListAdapter.PlayAudioRecordThread this$1;

    NativeChatMessageListAdapter$PlayAudioRecordThread$1(NativeChatMessageListAdapter.PlayAudioRecordThread this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        int i = -1;
        YmtMessage nextMessage = null;
        int j;
        YmtMessage m;
        if (this.this$1.message != null) {
            j = 0;
            while (j < this.this$1.this$0.messages.size()) {
                m = (YmtMessage) this.this$1.this$0.messages.get(j);
                // A message qualifies only if it is not the user's own, has status 100, has
                // msg_type 3 and has an action_time later than the finished one; the first match
                // in list order wins and i keeps its index.
                if (m.isIs_mine() || m.getStatus() != 100 || m.getAction_time() <= this.this$1.message.getAction_time() || m.getMsg_type() != 3) {
                    j++;
                } else {
                    nextMessage = m;
                    i = j;
                    break;
                }
            }
        }
        if (nextMessage != null) {
            this.this$1.this$0.playVoice(nextMessage, i);
        } else {
            this.this$1.playCompleteSound();
        }
    }
}
