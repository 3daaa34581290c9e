package com.cyrotec.app.mass.user.apiEntity;

/**
 * type is a String here even though the sample shows a number.
 */
public class CommentDetailEntity {
    /**
     * id : 4
     * type : 7
     * title : 订单号
     * related_id : 201807137777
     * type_name : 询价订单
     * status : 0
     * created_time : 2019-03-12
     */

    public long id;
    /**
     * Kept as a String; numeric comparisons need parsing first.
     */
    public String type;
    public String title;
    public long related_id;
    public String type_name;
    public int status;
    public String created_time;
    public String content;//评价详情内容
    public String reply;
    public int reply_status;
    public int show_star5;
}
