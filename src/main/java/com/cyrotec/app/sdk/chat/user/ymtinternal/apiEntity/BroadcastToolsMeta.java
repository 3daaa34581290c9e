package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 广播工具消息结构体
 */

public class BroadcastToolsMeta {

    /**
     * product_img	用户头像	string
     * product_name	虚拟订单	string
     * product_price	数量	int
     * price_unit	个
     */

    public String product_img;
    public String product_name;
    /**
     * This is a long, so a fractional price cannot be stored here even though the doc lists int.
     */
    public long product_price;
    public String price_unit;
    public String url;
    public String content; //留言添加客户界面
    /**
     * A missing supply_id stays 0, the Java default.
     */
    public long supply_id;
}
