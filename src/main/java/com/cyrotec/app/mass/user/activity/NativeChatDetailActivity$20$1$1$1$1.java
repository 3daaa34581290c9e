/*
 * Send callback for the auto-sent text that follows a successful supply-card send. It adds no
 * handling, so results go to the inherited base behaviour.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.mass.user.manager.MessageSender;

class NativeChatDetailActivity$20$1$1$1$1 extends MessageSender.SendMessageCallBack {

    final NativeChatDetailActivity$20$1$1$1 owner;

    NativeChatDetailActivity$20$1$1$1$1(NativeChatDetailActivity$20$1$1$1 nativechatdetailactivity_20_1_1_1) {
        super();
        owner = nativechatdetailactivity_20_1_1_1;
    }
}
