package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * One saved auto-reply item: type 1 is the welcome message (content), type 2 a question
 * (content) with its answer.
 */
public class AutoReplySaveBean {
    /**
     * Type 1 leaves answer unset. Type 2 needs both content and answer.
     */
    private int type;
    private String content;
    private String answer;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
