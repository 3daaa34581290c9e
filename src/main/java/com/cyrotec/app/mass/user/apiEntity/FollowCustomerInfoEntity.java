/*
 * Holds one followed client for the follow-list search. It carries the name, remark, avatar, id,
 * icon and relation, plus three lists of integer tag codes.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.ArrayList;

/**
 * 用于关注列表搜索菜单
 */
public class FollowCustomerInfoEntity {
    public String client_name;
    public String remark;           // 此字段用于关注列表标记可显示名字
    public String client_avatar;
    public long   client_customer_id;
    public String shoot_icon;
    /**
     * Starts at 1 rather than Java's default 0 whenever the object is built through its
     * constructor.
     */
    public int    relation = 1;     // 关系
    public ArrayList<Integer> user_cert_tags; //认证标签
    public ArrayList<Integer> user_medal_tags; //荣誉标签
    public ArrayList<Integer> user_privilege_tags; //特权标签
}
