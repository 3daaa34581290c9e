package com.cyrotec.app.mass.user.apiEntity;

public class SendMsgEntity {
    /**
     * 1代表YMT，2代表通过卖货郎(ym)模拟发送
     */
    public int source;
    /**
     * Sent alongside source; its values are not fixed here.
     */
    public int service_source;
    /**
     *
     * 消息类型，100代表文字类,
     * 200 图片,
     * 201 视频,
     * 202 语音,
     * 300 自定义，
     * 301 自定义委托
     */
    public int type;
    /**
     * 对应type
     */
    public String meta;
    /**
     * 消息内容
     */
    public String content;
}
