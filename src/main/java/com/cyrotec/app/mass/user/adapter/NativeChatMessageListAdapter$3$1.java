/*
 * Send callback for a resent message. Both success and failure run the base handler, stamp the
 * message's action time with the current clock, and post a list refresh to the YmtPluginApp
 * handler. The adapter is therefore redrawn from that handler's thread, not from the thread that
 * called back.
 */
package com.cyrotec.app.mass.user.adapter;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.manager.MessageSender;
import com.cyrotec.app.plugin.common.YmtPluginApp;

class NativeChatMessageListAdapter$3$1 extends MessageSender.SendMessageCallBack {
    final NativeChatMessageListAdapter$3 listener;

    NativeChatMessageListAdapter$3$1(NativeChatMessageListAdapter$3 listener) {
        this.listener = listener;
    }

    @Override
    public void onSendSuccess(YmtMessage msg) {
        super.onSendSuccess(msg);
        msg.setAction_time(System.currentTimeMillis());
        YmtPluginApp.getHanler().post(new NativeChatMessageListAdapter$3$1$1(this));
    }

    @Override
    public void onSendFailure(YmtMessage msg) {
        super.onSendFailure(msg);
        msg.setAction_time(System.currentTimeMillis());
        YmtPluginApp.getHanler().post(new NativeChatMessageListAdapter$3$1$2(this));
    }
}
