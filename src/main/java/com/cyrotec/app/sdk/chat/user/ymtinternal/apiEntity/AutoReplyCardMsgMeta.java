/*
 * Carries an auto-reply card: a source, a welcome message, and a list of question entries, each
 * pairing a long id with its question text.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.util.List;

public class AutoReplyCardMsgMeta {

    /**
     * source : xxx
     * welcome_msg : yyy
     * question_answer : [{"question": "xxxx","answer":"yyyy"}]
     */

    public String source;
    public String welcome_msg;
    public List<Question> question_answer;

    public static class Question {
        /**
         * question : xxxx
         */

        public long id;
        public String question;
    }
}
