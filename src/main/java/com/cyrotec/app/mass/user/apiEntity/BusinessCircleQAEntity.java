/*
 * Holds one business-circle Q&A entry: text, status, check time, author name and avatar, image
 * count, image URLs, tags and a target URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.List;

public class BusinessCircleQAEntity {

    /**
     * content : 爆发
     * qa_status : 0
     * check_time : 0
     * nick_name :
     * avatar_url :
     * qa_tag : []
     * img_count : 1
     */
    public String content;

    public int qa_status;
    public int check_time;
    public String nick_name;
    public String avatar_url;
    public int img_count;
    public String target_url;
    public List<String> img;
    public List<String> qa_tag;
}
