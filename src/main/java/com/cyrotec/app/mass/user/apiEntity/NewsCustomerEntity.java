/*
 * Serializable customer card with an id, display name, portrait URL, location, tag codes, a flag
 * for whether the user already follows them, and a remark.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;
import java.util.List;

public class NewsCustomerEntity implements Serializable {
    public long   customer_id;       //客户ID
    public String display_name;      //显示名称
    public String portrait;          //头像url
    public String location;          //地址
    public List<Integer> tag;        //标签
    public boolean                   collected; //是否已关注该人
    public String remark;
}
