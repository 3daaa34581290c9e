/*
 * Send callback that holds the activity but overrides nothing, so every event gets
 * SendMessageCallBack's default handling.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.sdk.chat.core.listener.SendMessageCallBack;

class NativeChatDetailActivity$6 extends SendMessageCallBack {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$6(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }
}
