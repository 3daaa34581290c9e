/*
 * Sends a read acknowledgement for one system message. create builds a controller with the message
 * id and action and keeps it in a static field. sendAck then builds a SystemMessageReadAckRequest
 * from those values and passes it to API.fetch, with this object as the callback. Both response
 * callbacks are empty, so the server's reply is not used.
 */
package com.cyrotec.app.mass.user.controller;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.push.api.ChattingApi;

/**
 * 消息已读ack 请求Controller
 */
public class MessageHasReadController implements IAPICallback {
    private ChattingApi.SystemMessageReadAckRequest request;
    private String messageId;
    private int action;
    /**
     * Holds only the latest controller, and each create call replaces it.
     */
    private static MessageHasReadController instance;

    /**
     * @param messageId 消息id
     * @param action    进行的消息操作
     */
    public static MessageHasReadController create(String messageId, int action) {
        instance = new MessageHasReadController(messageId, action);
        return instance;
    }

    private MessageHasReadController(String messageId, int action) {
        this.messageId = messageId;
        this.action = action;
    }

    public void sendAck() {
        request = new ChattingApi.SystemMessageReadAckRequest();
        request.setMessageId(messageId);
        request.setAction(action);
        API.fetch(request, this,"");
    }

    @Override
    public void completedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

    }

    @Override
    public void receivedResponse(IAPIRequest iapiRequest, DataResponse dataResponse) {

    }
}
