/*
 * Send callback bound to the chat activity. It adds no handling of its own, so every result falls
 * through to the MessageSender.SendMessageCallBack base.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.mass.user.manager.MessageSender;

class NativeChatDetailActivity$18 extends MessageSender.SendMessageCallBack {

    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$18(NativeChatDetailActivity nativechatdetailactivity) {
        super();
        activity = nativechatdetailactivity;
    }
}
