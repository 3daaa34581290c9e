/*
 * Click handler for a voice message row that starts playback of the captured message through the
 * adapter's playVoice, passing the row position captured at construction.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$6 implements View.OnClickListener {
    final NativeChatMessageListAdapter this$0;
    final YmtMessage val$message;
    final int val$position;

    NativeChatMessageListAdapter$6(NativeChatMessageListAdapter this$0, YmtMessage ymtMessage, int i) {
        this.this$0 = this$0;
        this.val$message = ymtMessage;
        this.val$position = i;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        this.this$0.playVoice(this.val$message, this.val$position);
    }
}
