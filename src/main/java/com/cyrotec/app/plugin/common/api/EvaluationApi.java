/*
 * Builds the body of a rating post and pairs it with an EvaluateResponse that adds no fields of
 * its own. A request is filled through one of three constructors. The nine-argument one delegates
 * to the ten-argument one with anonymous false. The five-argument one sets only the ids, think
 * time and status, so score, comment, option, pictures, videos and anonymous keep their defaults
 * of 0 or null.
 */
package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.EvaluationTypeQuestionsEntity;
import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.util.List;

/**
 * A rating of a trade partner: a score out of 100, a comment, the time taken, the chosen options
 * of the score's question, pictures and videos, and whether it is anonymous; or, without a
 * rating, only a status (e.g. ignored).
 */
public class EvaluationApi {

    @Post("evaluation/evaluate.json")
    public static class EvaluateRequest extends YmtRequest<EvaluateResponse> {
        public long related_id;
        public String source_type;
        public long related_extra_id;
        public int score;
        public String comment;
        public int think_time;
        public EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request option;
        public List<String> pictures;
        public List<VideoPicPreviewEntity> videos;
        /**
         * Posted as an int flag rather than a boolean: 1 for an anonymous rating, 0 otherwise.
         */
        public int anonymous;
        /**
         * Only the status constructor sets this; both rating constructors leave it at 0.
         */
        public int status;

        public EvaluateRequest(long relatedId, String sourceType, long relatedExtraId, int score, String comment, int thinkTime,
                               EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request option, List<String> pictures,
                               List<VideoPicPreviewEntity> videos) {
            // Passing false here means a rating built with this constructor always posts anonymous
            // as 0.
            this(relatedId, sourceType, relatedExtraId, score, comment, thinkTime, option, pictures, videos, false);
        }

        public EvaluateRequest(long relatedId, String sourceType, long relatedExtraId, int score, String comment, int thinkTime,
                               EvaluationTypeQuestionsEntity.EvaluationQuestionOption4Request option, List<String> pictures,
                               List<VideoPicPreviewEntity> videos, boolean anonymous) {
            this.related_id = relatedId;
            this.source_type = sourceType;
            this.related_extra_id = relatedExtraId;
            this.score = score;
            this.comment = comment;
            this.think_time = thinkTime;
            this.option = option;
            this.pictures = pictures;
            this.videos = videos;
            // Converts the boolean to the flag the field holds, so true becomes 1 and false
            // becomes 0.
            this.anonymous = anonymous ? 1 : 0;
        }

        /**
         * A status-only request: score stays 0, comment and option stay null, and the picture and
         * video lists stay null.
         */
        public EvaluateRequest(long relatedId, String sourceType, long relatedExtraId, int thinkTime, int status) {
            this.related_id = relatedId;
            this.source_type = sourceType;
            this.related_extra_id = relatedExtraId;
            this.think_time = thinkTime;
            this.status = status;
        }
    }

    public static class EvaluateResponse extends YmtResponse {
    }
}
