/*
 * A plain mutable holder for one question of the folded card, with a getter and setter per field
 * and no checks on the values.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * One question with its answer inside the folded question card of a read-only auto-reply state.
 */
public class MoreCardItem {
    private String title;
    private String question;
    private String answer;
    /**
     * MoreCardItemView shows refuseContent only when this is 4 and the reason text is not empty.
     */
    private int status;
    private String refuseContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
