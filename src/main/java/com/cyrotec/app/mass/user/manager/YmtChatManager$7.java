/*
 * TimerTask that makes one send attempt: run builds a SentMsgRequest from the message's fields
 * plus the extra dialogId and content passed in, and posts it with API.fetch to a
 * YmtChatManager$7$1 callback tied to the current page.
 */
package com.cyrotec.app.mass.user.manager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.TimerTask;

class YmtChatManager$7 extends TimerTask {
    /**
     * These fields are final and are read by the callback, which reuses them unchanged for every
     * resend through sendMessage.
     */
    final YmtChatManager manager;
    final MessageSender.SendMessageCallBack callback;
    final String content;
    final String dialogId;
    final YmtMessage message;

    YmtChatManager$7(YmtChatManager manager, YmtMessage ymtMessage, String dialogId, String content, MessageSender.SendMessageCallBack sendMessageCallBack) {
        this.manager = manager;
        this.message = ymtMessage;
        this.dialogId = dialogId;
        this.content = content;
        this.callback = sendMessageCallBack;
    }

    @Override
    public void run() {
        AppMethodBeat.i(20215);
        API.fetch(new NativeChatApi.SentMsgRequest(this.message.getDialog_id(), this.message.getDialog_type(), this.message.getCustomer_id(), 0, this.message.getContent(), this.message.getMsg_type(), this.message.getMeta(), this.dialogId, this.content, this.message.getSequence()), new YmtChatManager$7$1(this), YmtPluginApp.getInstance().getCurrentStagPage());
        AppMethodBeat.o(20215);
    }
}
