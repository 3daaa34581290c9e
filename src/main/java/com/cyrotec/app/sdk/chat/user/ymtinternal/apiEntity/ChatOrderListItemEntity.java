/*
 * Holds one order entry: status text, product details, price and volume with numeric unit codes,
 * buyer and seller profiles, a main action plus other actions, and receiving, activity and
 * logistics objects. Every field is private and is reached only through accessors named after the
 * snake_case field. No accessor validates or copies, so setters store the given value or reference
 * as-is and getters hand back exactly what is stored. Lists and nested objects are therefore
 * shared with whoever passed them in. Unset fields keep Java defaults: null for objects, 0 for
 * numbers and false for has_extras.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import com.cyrotec.app.plugin.common.entity.OrderActivityEntity;
import com.cyrotec.app.plugin.common.entity.OrderLogisticsEntity;
import com.cyrotec.app.plugin.common.entity.TraderLoactionInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ymtpage://com.cyrotec.app.mass/orderlist_activity
 */
@SuppressWarnings("unused")
public class ChatOrderListItemEntity implements Serializable{

    /**
     * bank_id	具体银行卡号	string
     * old_bank_id	客服端借口
     * CUSTOMER_BANK_ID_ACTION	="买家收款账号"
     */

    private String old_bank_id;
    /**
     * order_status_text, like the other text fields, is kept exactly as set, so any status
     * formatting has to happen in the caller.
     */
    private String order_status_text;
    private String order_id;
    private String order_from;
    private String product_name;
    private String sku_name;
    private String product_desc;
    private String product_img;
    /**
     * refund_id stays 0 until setRefund_id runs, so here 0 cannot be told apart from a value that
     * was never set.
     */
    private int refund_id;
    /**
     * order_price and price_unit are plain ints kept side by side, and nothing in this class
     * combines them into display text.
     */
    private int order_price;
    private int price_unit;
    /**
     * volume is a String while volume_unit is an int, so a quantity such as "100.35" is kept as
     * written rather than parsed.
     */
    private String volume;
    private int volume_unit;
    /**
     * order_money is a long, wider than the int order_price, and neither is derived from the other
     * here, so each must be set on its own.
     */
    private long order_money;
    private String seller_avatar;
    private String buyer_avatar;
    private String seller_user_location;
    private String seller_user_name;
    private String product_location;
    /**
     * Seller and buyer data come in matching groups of avatar, name, location, numeric customer id
     * and tag, each with its own accessors.
     */
    private long seller_customer_id;
    private String seller_user_tag;
    private String buyer_user_name;
    private String buyer_user_location;
    private long buyer_customer_id;
    private String buyer_user_tag;
    /**
     * has_extras defaults to false, and its getter is named getHas_extras.
     */
    private boolean has_extras;
    private OrderActivityEntity activity;
    private ArrayList<String> product_img_list;
    private String product_video_img;
    private String order_create_time;
    /**
     * main_action holds the single primary OrderAction and other_actions holds the rest as a List,
     * and either one is null until it is set.
     */
    private OrderAction main_action;
    private List<OrderAction> other_actions;
    private TraderLoactionInfoEntity recv;
    private String merchant_id;
    /**
     * trading_info_id is an int here, while OrderDetailEntity keeps a field of the same name as a
     * long.
     */
    private int trading_info_id;
    private int trans_category;//交易类别:0:农速通;1:农速融;2:寻源赢;
    private String logistics_number;//物流单号
    private OrderLogisticsEntity send;//物流信息
    /**
     * origin_cost is a long amount, returned as-is by getOrigin_cost.
     */
    private long origin_cost;


    /**
     * Each setter stores its argument unchecked, so null strings and zero or negative numbers are
     * kept just as given.
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getProduct_desc() {
        return this.product_desc;
    }

    public void setOrder_from(String order_from) {
        this.order_from = order_from;
    }

    public String getOrder_from() {
        return this.order_from;
    }

    public void setOrder_price(int order_price) {
        this.order_price = order_price;
    }

    public int getOrder_price() {
        return this.order_price;
    }

    public void setPrice_unit(int price_unit) {
        this.price_unit = price_unit;
    }

    public int getPrice_unit() {
        return this.price_unit;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolume() {
        return this.volume;
    }

    public void setVolume_unit(int volume_unit) {
        this.volume_unit = volume_unit;
    }

    public int getVolume_unit() {
        return this.volume_unit;
    }

    public void setOrder_money(long order_money) {
        this.order_money = order_money;
    }

    public long getOrder_money() {
        return this.order_money;
    }

    public void setSeller_user_location(String seller_user_location) {
        this.seller_user_location = seller_user_location;
    }

    public String getSeller_user_location() {
        return this.seller_user_location;
    }

    public void setSeller_user_name(String seller_user_name) {
        this.seller_user_name = seller_user_name;
    }

    public String getSeller_user_name() {
        return this.seller_user_name;
    }

    public void setProduct_location(String product_location) {
        this.product_location = product_location;
    }

    public String getProduct_location() {
        return this.product_location;
    }

    public void setSeller_customer_id(int seller_customer_id) {
        this.seller_customer_id = seller_customer_id;
    }

    public long getSeller_customer_id() {
        return this.seller_customer_id;
    }

    public void setSeller_user_tag(String seller_user_tag) {
        this.seller_user_tag = seller_user_tag;
    }

    public String getSeller_user_tag() {
        return this.seller_user_tag;
    }

    public void setSeller_avatar(String seller_avatar) {
        this.seller_avatar = seller_avatar;
    }

    public String getSeller_avatar() {
        return this.seller_avatar;
    }

    public void setBuyer_avatar(String buyer_avatar) {
        this.buyer_avatar = buyer_avatar;
    }

    public String getBuyer_avatar() {
        return this.buyer_avatar;
    }

    public void setBuyer_user_name(String buyer_user_name) {
        this.buyer_user_name = buyer_user_name;
    }

    public String getBuyer_user_name() {
        return this.buyer_user_name;
    }

    public void setBuyer_user_location(String buyer_user_location) {
        this.buyer_user_location = buyer_user_location;
    }

    public String getBuyer_user_location() {
        return this.buyer_user_location;
    }

    public void setBuyer_customer_id(long buyer_customer_id) {
        this.buyer_customer_id = buyer_customer_id;
    }

    public long getBuyer_customer_id() {
        return this.buyer_customer_id;
    }

    public void setBuyer_user_tag(String buyer_user_tag) {
        this.buyer_user_tag = buyer_user_tag;
    }

    public String getBuyer_user_tag() {
        return this.buyer_user_tag;
    }

    public void setHas_extras(boolean has_extras) {
        this.has_extras = has_extras;
    }

    public boolean getHas_extras() {
        return this.has_extras;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getOrder_status_text() {
        return this.order_status_text;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public int getRefund_id() {
        return this.refund_id;
    }

    public void setOld_bank_id(String old_bank_id) {
        this.old_bank_id = old_bank_id;
    }

    public String getOld_bank_id() {
        return this.old_bank_id;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getProduct_img() {
        return this.product_img;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing images through it changes
     * this entity.
     */
    public ArrayList<String> getProduct_img_list() {
        return product_img_list;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list also show up
     * here.
     */
    public void setProduct_img_list(ArrayList<String> product_img_list) {
        this.product_img_list = product_img_list;
    }

    public String getProduct_video_img() {
        return product_video_img;
    }

    public void setProduct_video_img(String product_video_img) {
        this.product_video_img = product_video_img;
    }


    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setOrder_create_time(String order_create_time) {
        this.order_create_time = order_create_time;
    }

    public String getOrder_create_time() {
        return this.order_create_time;
    }

    /**
     * Assigns main_action, and getMain_action reads the same reference back.
     */
    public void setMain_actions(OrderAction main_action) {
        this.main_action = main_action;
    }

    public OrderAction getMain_action() {
        return this.main_action;
    }

    /**
     * Stores the given List without copying, and getOther_actions returns that same reference.
     */
    public void setOther_actions(List<OrderAction> other_actions) {
        this.other_actions = other_actions;
    }

    public List<OrderAction> getOther_actions() {
        return this.other_actions;
    }

    /**
     * recv, activity and send are nested objects stored by reference, so changing one obtained
     * through its getter changes what this entity holds.
     */
    public void setRecv(TraderLoactionInfoEntity recv) {
        this.recv = recv;
    }

    public TraderLoactionInfoEntity getRecv() {
        return this.recv;
    }

    public OrderActivityEntity getActivity() {
        return activity;
    }

    public void setActivity(OrderActivityEntity activity) {
        this.activity = activity;
    }

    public int getTrading_info_id() {
        return trading_info_id;
    }



    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getTrans_category() {
        return trans_category;
    }

    public void setTrans_category(int trans_category) {
        this.trans_category = trans_category;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public void setLogistics_number(String logistics_number) {
        this.logistics_number = logistics_number;
    }

    public OrderLogisticsEntity getSend() {
        return send;
    }

    public void setSend(OrderLogisticsEntity send) {
        this.send = send;
    }

    /**
     * 菜油需要展示原价
     */
    public long getOrigin_cost() {
        return origin_cost;
    }

    /**
     * Any long is accepted, including 0, which is also the value before this setter runs.
     */
    public void setOrigin_cost(long origin_cost) {
        this.origin_cost = origin_cost;
    }
}
