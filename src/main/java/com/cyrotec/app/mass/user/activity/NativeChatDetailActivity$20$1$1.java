/*
 * Runnable that sends one supply card with $20$1$1$1 as its callback. The label, card metadata and
 * timestamp are fixed at construction. The timestamp is not used here; the callback reads it when
 * calling onSupplyCardSent.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.apiEntity.SupplyCardMsgMeta;
import com.cyrotec.app.util.JsonHelper;

class NativeChatDetailActivity$20$1$1 implements Runnable {

    final NativeChatDetailActivity$20$1 owner;
    final String label;
    final SupplyCardMsgMeta cardMeta;
    final long timestamp;

    NativeChatDetailActivity$20$1$1(NativeChatDetailActivity$20$1 nativechatdetailactivity_20_1, String s, SupplyCardMsgMeta supplycardmsgmeta, long time) {
        owner = nativechatdetailactivity_20_1;
        label = s;
        cardMeta = supplycardmsgmeta;
        timestamp = time;
    }

    public void run() {
        AppMethodBeat.i(18740);
        // The text is the label in square brackets, so a label "Apples" gives "[Apples]". The
        // message is sent as type 16 with the card metadata as JSON.
        owner.this$1.this$0.sendMessage((new StringBuilder()).append("[").append(label).append("]").toString(), 16, JsonHelper.toJson(cardMeta), new NativeChatDetailActivity$20$1$1$1(this));
        AppMethodBeat.o(18740);
    }
}
