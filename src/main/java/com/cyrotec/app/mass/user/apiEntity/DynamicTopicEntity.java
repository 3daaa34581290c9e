/*
 * Holds a topic's title, content, picture and notice as four plain strings.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class DynamicTopicEntity {
    // 话题标题
    public String topic_title;
    //话题内容
    public String topic_content;
    //话题图片
    public String topic_pic;
    //话题注释
    public String topic_notice;
}
