/*
 * Pending comment prompt: the comment-page type, a related id, payload details and the last call
 * time.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class UncommentInfoEntity {
    /**
     * 跳转至评论页面的类型名称，微信微商为"yun_seller"，APP为"seller"
     */
    public String type = "";
    public long related_id;
    public UncommentInfoPayloadEntity payload;
    /**
     * 上一次的拨打时间
     */
    public String last_call_time = "";
}
