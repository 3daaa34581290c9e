/*
 * Runnable that sends autoSendText, read through owner.this$1.this$0, as a type-1 message with
 * empty extra data and a $20$1$2$1 callback. It does nothing when that text is null or empty.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$20$1$2 implements Runnable {

    final NativeChatDetailActivity$20$1 owner;

    NativeChatDetailActivity$20$1$2(NativeChatDetailActivity$20$1 nativechatdetailactivity_20_1) {
        owner = nativechatdetailactivity_20_1;
    }

    public void run() {
        AppMethodBeat.i(19217);
        if (!TextUtils.isEmpty(owner.this$1.this$0.autoSendText))
            owner.this$1.this$0.sendMessage(owner.this$1.this$0.autoSendText, 1, "", new NativeChatDetailActivity$20$1$2$1(this));
        AppMethodBeat.o(19217);
    }
}
