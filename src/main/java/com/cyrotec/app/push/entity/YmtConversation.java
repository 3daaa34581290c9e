/*
 * Describes one conversation row with plain accessors, two type checks and an ordering by last
 * action time. dialog_type drives isP2pChat and isPrivateLetter; action_time drives compareTo, so
 * sorting a list puts the oldest dialog first. online_status and edit_message_data can be set but
 * have no getters here, so only code that reads fields directly sees them.
 */
package com.cyrotec.app.push.entity;

import java.io.Serializable;

/**
 * A dialog as stored in the "conversion" table: the peer, the last message's summary and time,
 * the unread count, the draft and the mute/top settings.
 */
public class YmtConversation implements Serializable, Comparable<YmtConversation> {

    /**
     * A long local id, separate from the string dialog_id; the two are set independently and
     * nothing here keeps them in step.
     */
    private long native_id;
    private String dialog_id;
    private int dialog_type;
    private long peer_uid;
    private int peer_type;
    private String peer_name;
    private String peer_icon_url;
    private String remark;
    private String description;
    private String summary;
    private long action_time;
    private int not_read_cnt;
    private String draft;
    private int online_status;
    private String edit_message_data;
    /**
     * disturb and top are int flags; nothing here limits them to 0 or 1.
     */
    private int disturb;
    private int top;

    /** Dialog type 0 is a one-to-one chat. */
    public boolean isP2pChat() {
        // Any dialog_type other than 0 and 1 makes both this and isPrivateLetter false, and the
        // two never hold at once.
        return dialog_type == 0;
    }

    /** Dialog type 1 is a private letter. */
    public boolean isPrivateLetter() {
        return dialog_type == 1;
    }

    /** Natural order: by the time of the last action. */
    @Override
    public int compareTo(YmtConversation other) {
        // Long.compare avoids the overflow that subtracting two long times and casting to int
        // would risk. The order is ascending: action_time 1000 against 2000 gives a negative
        // result, so Collections.sort puts the older dialog first and a newest-first list needs a
        // reversed comparator. Equal times give 0, so a stable sort keeps their incoming order.
        return Long.compare(action_time, other.action_time);
    }

    public long getNative_id() {
        return native_id;
    }

    public void setNative_id(long native_id) {
        this.native_id = native_id;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public int getDialog_type() {
        return dialog_type;
    }

    public void setDialog_type(int dialog_type) {
        this.dialog_type = dialog_type;
    }

    public long getPeer_uid() {
        return peer_uid;
    }

    public void setPeer_uid(long peer_uid) {
        this.peer_uid = peer_uid;
    }

    public int getPeer_type() {
        return peer_type;
    }

    public void setPeer_type(int peer_type) {
        this.peer_type = peer_type;
    }

    public String getPeer_name() {
        return peer_name;
    }

    public void setPeer_name(String peer_name) {
        this.peer_name = peer_name;
    }

    public String getPeer_icon_url() {
        return peer_icon_url;
    }

    public void setPeer_icon_url(String peer_icon_url) {
        this.peer_icon_url = peer_icon_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getAction_time() {
        return action_time;
    }

    public void setAction_time(long action_time) {
        this.action_time = action_time;
    }

    public int getNot_read_cnt() {
        return not_read_cnt;
    }

    public void setNot_read_cnt(int not_read_cnt) {
        this.not_read_cnt = not_read_cnt;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public void setEdit_message_data(String edit_message_data) {
        this.edit_message_data = edit_message_data;
    }

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
