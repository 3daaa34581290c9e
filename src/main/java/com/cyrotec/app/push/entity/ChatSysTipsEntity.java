package com.cyrotec.app.push.entity;

/**
 * A system tip shown in a dialog (table "sys_tips"): its type, where it shows (position), its
 * content and card, and the message it follows (message_id, 0 until that message has one).
 */
public class ChatSysTipsEntity {

    private String dialog_id;
    /**
     * 0 until the tip follows a message; saveTips writes it as msg_id and cursorToTipsEntity reads
     * it back.
     */
    private int message_id;
    private String type;
    private String position;
    private String content;
    /**
     * Stored as JSON in the card column, or as NULL when there is no card.
     */
    private CardViewEntity card;

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CardViewEntity getCard() {
        return card;
    }

    public void setCard(CardViewEntity card) {
        this.card = card;
    }
}
