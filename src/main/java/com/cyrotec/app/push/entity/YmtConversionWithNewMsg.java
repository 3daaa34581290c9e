package com.cyrotec.app.push.entity;

import java.util.ArrayList;

/**
 * A dialog as the server's fetch of new messages returns it: the conversation with the messages
 * the user has not fetched yet.
 */
public class YmtConversionWithNewMsg extends YmtConversation {

    /**
     * May be null. setMessages keeps the list it is given, not a copy, so later changes to that
     * list show here.
     */
    private ArrayList<YmtMessage> messages;

    public ArrayList<YmtMessage> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<YmtMessage> messages) {
        this.messages = messages;
    }
}
