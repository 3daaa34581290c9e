/*
 * Callback for the supply-card message that $20$1$1 sends. Success and failure are handled alike:
 * the base handling runs first. A type-1 follow-up message carrying autoSendText is then sent when
 * that text is non-empty. Finally onSupplyCardSent is called with the timestamp held by $20$1$1.
 * The two branches differ only in which callback class the follow-up send receives.
 */
package com.cyrotec.app.mass.user.activity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$20$1$1$1 extends MessageSender.SendMessageCallBack {

    final NativeChatDetailActivity$20$1$1 owner;

    @Override
    public void onSendSuccess(YmtMessage ymtmessage) {
        AppMethodBeat.i(32734);
        super.onSendSuccess(ymtmessage);
        // Both the text and the sender are reached through owner.owner.this$1.this$0. An empty
        // autoSendText skips the follow-up, but onSupplyCardSent still runs.
        if (!TextUtils.isEmpty(owner.owner.this$1.this$0.autoSendText))
            owner.owner.this$1.this$0.sendMessage(owner.owner.this$1.this$0.autoSendText, 1, "", new NativeChatDetailActivity$20$1$1$1$1(this));
        NativeChatDetailActivity.onSupplyCardSent(owner.owner.this$1.this$0, owner.timestamp);
        AppMethodBeat.o(32734);
    }

    @Override
    public void onSendFailed(YmtMessage ymtmessage) {
        AppMethodBeat.i(32735);
        super.onSendFailed(ymtmessage);
        if (!TextUtils.isEmpty(owner.owner.this$1.this$0.autoSendText))
            owner.owner.this$1.this$0.sendMessage(owner.owner.this$1.this$0.autoSendText, 1, "", new NativeChatDetailActivity$20$1$1$1$2(this));
        NativeChatDetailActivity.onSupplyCardSent(owner.owner.this$1.this$0, owner.timestamp);
        AppMethodBeat.o(32735);
    }

    NativeChatDetailActivity$20$1$1$1(NativeChatDetailActivity$20$1$1 nativechatdetailactivity_20_1_1) {
        super();
        owner = nativechatdetailactivity_20_1_1;
    }
}
