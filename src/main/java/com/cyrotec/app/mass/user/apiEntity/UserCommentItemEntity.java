/*
 * Serializable single comment on a supply: text, spec, amount and cost as strings with an int unit
 * code, who commented, a related transaction id, time, pictures, videos and a star count.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.VideoPicPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCommentItemEntity implements Serializable{
    public long id;
    //评论内容
    public String content;
    //货品规格
    public String supply_spec;
    //货品数量
    public String amount;
    //货品单位
    public int unit;
    //货品价格
    public String cost;
    //是否已评论
    public int commented;
    //评论对象
    public String commenter_name;
    public String commenter_from;
    //是否有交易关系id
    public long related_id;
    //评论时间
    public String created_time;

    public ArrayList<String> pic;
    public int show_star5;
    public ArrayList<VideoPicPreviewEntity> video;

}
