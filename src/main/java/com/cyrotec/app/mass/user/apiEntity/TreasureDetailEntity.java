/*
 * Serializable detail of one treasure post: author and source data, title and icons, images and
 * videos, comment list, tags and counters. Flags such as is_praise, is_buy and is_buyout are
 * stored as int rather than boolean. Neighbouring posts are linked through next_target_url and
 * pre_target_url.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.mass.user.viewEntity.TreasureCommentEntity;
import com.cyrotec.app.plugin.common.entity.QuickBuyEntity;

import java.io.Serializable;
import java.util.List;

public class TreasureDetailEntity implements Serializable {

    public String id;//宝贝的ID值

    public String attr;//对应”浏览次数&评论次数&超出时间“

    public String location; //宝贝来源地

    public String type; //宝贝标题上面，一般是 【今日卖点】

    public String title; //如 ：对宝贝的几个卖点

    public BusinessIconEntity business_icon;//标题下面的，宝贝ICON

    public BusinessIconEntity title_icon;//标题下面的，宝贝ICON

    public List<TreasureCommentEntity> info_list; //宝贝ICON - 内容

    public List<String> img; //宝贝图片

    public QuickBuyEntity buy_call;//用于采购宝贝的底部Bar显示

    public int is_praise; //是否已点赞，一般是显示为点亮图形的

    public int support; //宝贝的点赞数量

    public int is_buy; //是否已申请购买

    public int is_buyout; //是否已买卖完了

    public int share_num; //分享次数

    public int comment_num; //评论次数

    /**
     * URL of the next post; pre_target_url below points to the previous one.
     */
    public String next_target_url;

    public String pre_target_url;

    public String style; //类型

    public List<TreasureTagItemEntity> tags; //宝贝对应的标签（如：我的发布，我的管理）

    public String target_url;

    public String source_name;

    public String content;

    /**
     * customer_id is text here, unlike the long ids used by other entities.
     */
    public String customer_id;

    public String nick_name;

    public String avatar_url;

    public String from; //企业认证描述

    public int check_time;  //发布时间

    public int info_user_count; //浏览次数

    public List<VideoPreviewEntity> video;  // 视频


}
