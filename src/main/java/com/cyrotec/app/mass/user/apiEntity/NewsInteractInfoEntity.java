/*
 * Serializable interaction detail with a description, image, content and target URL, plus both a
 * single customer and a list of customers.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;
import java.util.List;

public class NewsInteractInfoEntity implements Serializable {
    public String desc;             //描述
    public NewsCustomerEntity customer;   //客户信息
    public String img;             //交互信息
    public String content;          //交互内容
    public String target_url;
    public List<NewsCustomerEntity> customers;   //客户信息

}
