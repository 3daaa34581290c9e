package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.util.List;

/**
 * One row of the auto-reply settings list. The item type picks the row's view: 1 welcome
 * (editable), 2 section title, 3 status, 4 welcome (read-only), 5 folded question card (items),
 * 6 question (editable), 7 add button, 8 status with the on/off icon.
 */
public class AutoReplyItem {
    /**
     * Final, so a row never changes its view type. To switch types, build a new item.
     */
    private final int itemType;
    private String title;
    private String content;
    private String question;
    private String answer;
    /**
     * 0 when not set.
     */
    private int limit;
    private int status;
    private String refuseContent;
    /**
     * Drawable resource ids, 0 when not set.
     */
    private int statusIcon;
    private int statusSuccessIcon;
    /**
     * Only used by type 5, the folded question card.
     */
    private List<MoreCardItem> items;
    private boolean refuseVisible;

    public AutoReplyItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** The most characters the row's text may hold. */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefuseContent() {
        return refuseContent;
    }

    public void setRefuseContent(String refuseContent) {
        this.refuseContent = refuseContent;
    }

    public int getStatusIcon() {
        return statusIcon;
    }

    public void setStatusIcon(int statusIcon) {
        this.statusIcon = statusIcon;
    }

    public int getStatusSuccessIcon() {
        return statusSuccessIcon;
    }

    public void setStatusSuccessIcon(int statusSuccessIcon) {
        this.statusSuccessIcon = statusSuccessIcon;
    }

    public List<MoreCardItem> getItems() {
        return items;
    }

    public void setItems(List<MoreCardItem> items) {
        this.items = items;
    }

    /** Whether the row shows the reason of the refusal. */
    public void setRefuseVisible(boolean refuseVisible) {
        this.refuseVisible = refuseVisible;
    }
}
