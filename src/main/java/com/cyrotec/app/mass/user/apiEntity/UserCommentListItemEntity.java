/*
 * Holds three static nested types that together describe a comment list: single entries, filter
 * options and a summary.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class UserCommentListItemEntity {

    /**
     * One comment row; most strings default to empty, while reply and type_name stay null when
     * absent.
     */
    public static class UserCommentDetailEntity {

        public String type = "";
        public long id;
        public String created_time = "";
        public String content = "";
        public String commenter_name = "";
        public String commenter_avatar = "";
        public String product_name = "";
        public long related_id;
        public String reply;
        public int status;
        public String type_name;
        public int show_star5;
    }

    /**
     * Filter option with its count and an is_highlight int flag.
     */
    public static class UserCommentOptionEntity {
        public int option_id;
        public String option_name = "";
        public int count;
        public int is_highlight;
    }

    /**
     * Summary with good, medium, bad and total counts plus the shown score and stars.
     */
    public static class UserCommentGeneralEntity {
        public int good_count;
        public int bad_count;
        public int medium_count;
        public int total_count;
        public String show_score5 = "";
        public int show_star5;

    }

}
