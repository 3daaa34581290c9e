/*
 * Article list item for a user's business circle, extending YaTrackEntity, with title, author,
 * counts, images, videos, and both a dynamic_id and an id. stag is typed Object and can hold any
 * value.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;
import com.cyrotec.app.plugin.common.entity.YaTrackEntity;

import java.util.List;

public class UserBusinessCircleArticleListEntity extends YaTrackEntity {

    //目标地址
    public String target_url;
    //标题
    public String title;
    //用户昵称
    public String nick_name;
    //评论次数
    public int comment_num;
    //发布时间
    public int check_time;

    public Object stag;

    public List<String> img;
    public List<VideoPicPreviewEntity> video;
    public String dynamic_id;
    public String id;
}
