package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 客户经理确认单
 */
public class CustomerManagerOrderMeta {

    /**
     * {
     * "product_img": "xx", // 商品图片
     * "product_name": "xx", // 商品名称
     * "product_price": 2.98, // 价格
     * "price_unit": "千克",
     * "supply_id": 123456 // 供应id
     * }
     */

    public String product_img;
    public String product_name;
    /**
     * This is a long, but the example value 2.98 is fractional; the fraction would be lost here.
     */
    public long product_price;
    public String price_unit;
    public long supply_id;
    public long business_peer_id;

    // 跨入订单填写页，需要
    public String product_title;
    /**
     * product_title, price_unit_name and url are needed to go on to the order form page.
     */
    public String price_unit_name;
    public String url;
    public long scrm_message_id;
}
