/*
 * Gathers what an order action needs in one mutable object. The constructor sets only the order id
 * and action. Every other field starts at 0, false or null until the caller assigns it, so readers
 * must allow for unset values.
 */
package com.cyrotec.app.plugin.common.entity;

import java.util.ArrayList;

/**
 * What an order action needs: the order, the action and the trade's details.
 */
public class StatusActionParamsEntity {
    public String order_id;
    public int action;
    public int type;
    public boolean isFromOrderList;
    public long customer_id;
    public long seller_id;
    public String seller_name;
    public String seller_avatar;
    public String buyer_name;
    public String buyer_avatar;
    public String order_name;
    public String order_info;
    public int order_status;
    public long order_created_time;
    public double buy_volume;
    public double sell_price;
    public int price_unit;
    public long total_price;
    public double sell_fees;
    public String sell_fees_detail;
    public ArrayList<String> sell_fees_imgs;
    public String product_img;
    public int refund_id;
    public String oldBankId;
    public int trans_category;
    public String merchant_id;
    public OrderActivityEntity activity;
    public OrderLogisticsEntity send;
    public TraderLoactionInfoEntity recv;
    public int trading_info_type;
    public String origin_cost;
    public String coupon_amt_str;
    /**
     * Held as a plain Object, so whoever reads it must cast it back to the type that was stored.
     */
    public Object callBack;

    public StatusActionParamsEntity(String orderId, int action) {
        this.order_id = orderId;
        this.action = action;
    }
}
