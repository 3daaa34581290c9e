/*
 * Send callback for the auto-sent text from $20$1$2. It overrides nothing, so every result takes
 * the base behaviour.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.mass.user.manager.MessageSender;

class NativeChatDetailActivity$20$1$2$1 extends MessageSender.SendMessageCallBack {

    final NativeChatDetailActivity$20$1$2 owner;

    NativeChatDetailActivity$20$1$2$1(NativeChatDetailActivity$20$1$2 nativechatdetailactivity_20_1_2) {
        super();
        owner = nativechatdetailactivity_20_1_2;
    }
}
