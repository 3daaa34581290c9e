package com.cyrotec.app.plugin.common.entity;

import java.util.List;

/**
 * The questions of a rating type, one per score, each with its options.
 */
public class EvaluationTypeQuestionsEntity {

    /** The question asked for one score, with the ids of its options. */
    public static class EvaluationScoreQuestionEntity {
        public int question_id;
        public List<Integer> options;
    }

    /** The options chosen for a question, as a rating posts them. */
    public static class EvaluationQuestionOption4Request {
        public int question_id;
        /**
         * Ids picked from the options of the question with this question_id.
         */
        public List<Integer> option_id;
    }
}
