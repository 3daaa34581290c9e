/*
 * Exposes the auto-reply setting through getters only; the class itself never assigns a field, so
 * any field left unset reads as null, or 0 for a status number.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.util.List;

/**
 * The user's auto-reply setting: its status (1 idle, 2 in review, 3 on or off, 4 refused), the
 * welcome message and the questions with their answers, each with the reason of a refusal.
 */
public class AutoReplyInfoBean {
    private StatusBean status;
    private WelcomeBean welcome;
    /**
     * Each entry carries its own refusal reason; the list may be null, since nothing here
     * initializes it.
     */
    private List<QuestionAnswerBean> question_answer;

    public StatusBean getStatus() {
        return status;
    }

    public WelcomeBean getWelcome() {
        return welcome;
    }

    public List<QuestionAnswerBean> getQuestion_answer() {
        return question_answer;
    }

    public static class StatusBean {
        /**
         * The numeric status code whose meanings the class comment lists; title and subtitle are
         * the text that goes with it.
         */
        private int status;
        private String title;
        private String subtitle;

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }

    public static class WelcomeBean {
        private String welcome_msg;
        private String reject_reason;

        public String getWelcome_msg() {
            return welcome_msg;
        }

        /**
         * Separate from the question entries' reasons, so the welcome message and each question
         * can be refused on their own.
         */
        public String getReject_reason() {
            return reject_reason;
        }
    }

    public static class QuestionAnswerBean {
        private String question;
        private String answer;
        private String reject_reason;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getReject_reason() {
            return reject_reason;
        }
    }
}
