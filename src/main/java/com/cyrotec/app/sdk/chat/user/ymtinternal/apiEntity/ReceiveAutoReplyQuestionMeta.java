package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class ReceiveAutoReplyQuestionMeta {

    /**
     * answer : xxxx
     * source : 消息来源
     */

    public String answer;
    /**
     * source tells where the message came from, and answer is the text that is shown.
     */
    public String source;

}
