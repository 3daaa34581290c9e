/*
 * Holds a chat system tip's message id, type, text and position, exposed through plain getters.
 */
package com.cyrotec.app.mass.apiEntity;

/**
 * A system tip shown in a chat.
 */
public class ChatSysTipsEntity {
    public String message_id;
    public int type;
    public String content;
    /**
     * Public fields are null or 0 until they are filled.
     */
    public int position;

    public String getMessage_id() {
        return message_id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }
}
