/*
 * Send callback that keeps the activity reference and inherits all behaviour from
 * MessageSender.SendMessageCallBack unchanged.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.mass.user.manager.MessageSender;

class NativeChatDetailActivity$71 extends MessageSender.SendMessageCallBack {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$71(NativeChatDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
