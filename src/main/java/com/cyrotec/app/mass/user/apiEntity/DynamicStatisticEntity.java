/*
 * Holds three counts for dynamics (posts, likes and comments), each 0 until assigned.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class DynamicStatisticEntity {
    //发布动态个数
    public int dynamic_count;
    //点赞个数
    public int praise_count;
    //评论个数
    public int comment_count;
}
