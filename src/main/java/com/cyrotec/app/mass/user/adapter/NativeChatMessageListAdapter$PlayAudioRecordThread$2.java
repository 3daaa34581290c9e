/*
 * Runnable that calls notifyDataSetChanged on the adapter owning the PlayAudioRecordThread,
 * holding no state besides that reference.
 */
package com.cyrotec.app.mass.user.adapter;

class NativeChatMessageListAdapter$PlayAudioRecordThread$2 implements Runnable {
    final NativeChatMessageListAdapter.PlayAudioRecordThread this$1;

    NativeChatMessageListAdapter$PlayAudioRecordThread$2(NativeChatMessageListAdapter.PlayAudioRecordThread this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        this.this$1.this$0.notifyDataSetChanged();
    }
}
