/*
 * Holds one polled notice message with plain accessors and no logic. messageId, pulledMsgId,
 * topic, title and intentArg1 have getters but no setters, so code can read them but only
 * something that fills fields directly can set them.
 */
package com.cyrotec.app.push.entity;

import java.util.Date;

/** A notice-centre message polled from the server: its topic, title, text, action and read state. */
public class PollingMsg {

    /**
     * Boxed, so it can be null when no id was given, unlike pulledMsgId, which defaults to 0.
     */
    private Long messageId;
    private long pulledMsgId;
    private String topic;
    private String title;
    private String text;
    private int action;
    private String intentArg1;
    private String payload;
    private Date time;
    /**
     * An int flag rather than a boolean; the class puts no range on it.
     */
    private int isRead;
    /**
     * transient: Java serialization skips it, and so does Gson by default, so selection is
     * list-screen state that is lost when the object is written out.
     */
    private transient boolean selected;

    public Long getMessageId() {
        return messageId;
    }

    public long getPulledMsgId() {
        return pulledMsgId;
    }

    public String getTopic() {
        return topic;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getIntentArg1() {
        return intentArg1;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
