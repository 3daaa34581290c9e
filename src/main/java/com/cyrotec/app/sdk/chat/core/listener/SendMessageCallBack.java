package com.cyrotec.app.sdk.chat.core.listener;

import com.cyrotec.app.push.entity.YmtMessage;

/** What becomes of a sent message; each caller overrides the outcomes it needs. */
public abstract class SendMessageCallBack {

    /** The server took the message: it carries the server's message and dialog ids. */
    public void onMessageSendSuccess(YmtMessage message) {
    }

    /** The server refused the message or could not be reached; it is stored as failed. */
    public void onMessageSendError(YmtMessage message) {
    }

    /** Called with the cause after onMessageSendError. */
    public void sendMessageFailed(Throwable exception) {
    }
}
