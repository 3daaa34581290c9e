package com.cyrotec.app.mass.user.apiEntity;

/**
 * A saved quick message of the chat; the list shows its text.
 */
public class QuickMessageEntity {
    private long msg_id;
    private String content;

    public long getMsg_id() {
        return msg_id;
    }

    /**
     * The list shows each item through toString, so this must stay the text. It returns null when
     * content is absent.
     */
    @Override
    public String toString() {
        return content;
    }
}
