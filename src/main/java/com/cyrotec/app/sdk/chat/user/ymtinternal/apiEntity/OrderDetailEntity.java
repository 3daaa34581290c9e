/*
 * Holds one order's detail: ids, status codes, product text, buy and sell prices, volumes and
 * fees, both parties' names and avatars, logistics, call info, actions and coupon data. Most
 * fields are private and readable through getters. Only some have setters: the prices, fees, cost,
 * coupon, favor info, origin cost, user type and activity. order_status, recv, merchant_id and
 * trans_category are public, so they can also be read or written directly. No accessor validates
 * or copies, so returned lists and nested objects are the stored references.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import com.cyrotec.app.plugin.common.entity.OrderActivityEntity;
import com.cyrotec.app.plugin.common.entity.OrderListEntity;
import com.cyrotec.app.plugin.common.entity.OrderLogisticsEntity;
import com.cyrotec.app.plugin.common.entity.TraderLoactionInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单详情实体类
 */
public class OrderDetailEntity implements Serializable {
    /**
     * Compare getUser_type() against these constants, since user_type keeps its initial 0 until
     * setUser_type assigns another value.
     */
    public static final int USER_TYPE_BUYER = 1; //买家
    public static final int USER_TYPE_SELLER = 2; //卖家
    private String order_id; //订单id
    /**
     * order_status is public, so it can be written directly without an accessor, and
     * getOrder_status returns whatever was last stored.
     */
    public int order_status; //订单状态=1：待付款 =2：待卖家发货 =3：待买家收货  =4：交易成功 =5：退货中 =6：交易关闭
    private int refund_status; //退款状态 1：申请退货 2：退货完毕，退款成功 3：商家拒绝退货申请 4：商家拒绝发货，退款成功 5：商家拒绝收货，退款成功
    private long seller_id; //卖家id
    private long buyer_id;//买家id
    private String product_name;//商品名称
    private String product_spec;//商品参数
    private String origin;//源头（产自）
    private String order_creat_info;//订单生成时间信息
    private String deliever_info;//发货所需时间信息
    private String action_tip;//确认收货提示信息

    private String buyer_remark;//买家备注

    private ArrayList<String> order_timeline;//订单时间轴
    /**
     * buy_price is a long while sell_price is a double, and their setters keep those types without
     * converting one into the other.
     */
    private long buy_price;//买入价格，新版采购版本，购买和出售是一个价格
    private double sell_price; //新版采购版本
    private int price_unit;//价格单位，购买和出售同一个单位
    private double buy_volume;//买入数量，购买和出售数量是一个
    private double sell_volume; //新版采购版本
    private int volume_unit; //数量单位
    private double sell_fees; //卖家实付款 ,新版采购版本
    private String sell_fees_detail; //新版采购版本
    private ArrayList<String> sell_fees_imgs; //新版采购版本
    private double cost; //货款小计 ,新版采购版本
    /**
     * origin_cost is a String here, whereas ChatOrderListItemEntity keeps a long under the same
     * name.
     */
    private String origin_cost; //原扣货款
    private String old_bank_id; //线下打款，银行卡每一张的银行卡号，一亩田已绑定的，不会展示
    private String seller_name; //线下打款，卖家名字
    private String buyer_name;//线下打款，买家名字
    private OrderLogisticsEntity send;//从我送走,接口名字send
    /**
     * recv is public, unlike send, so code can replace it directly as well as read it through
     * getRecv.
     */
    public TraderLoactionInfoEntity recv;
    private CallInfoEntity call_info;
    private int user_type = 0; //0:未知，1买家，2卖家
    private String detail_titile_text;     //下拉订单状态
    private ArrayList<OrderListEntity.ActionEntity> detail_actions;   //交易前操作
    private String seller_avatar;//卖家头像
    private String buyer_avatar;//买家头像
    /**
     * For a 15-day check in milliseconds, 15 days is 15 × 86,400,000 = 1,296,000,000 ms, which is
     * compared against this long timestamp.
     */
    private long order_timestamp;//订单生成时间戳，毫秒  超过15天可下载订单
    private int refund_id;//退货id（退货中的订单才会下发） 用于提交物流信息
    private int trading_info_type;// 交易类型 1.样品 0.其他
    private String coupon_amt;//使用的优惠券面额
    private FavorInfoEntity favor_info; //新版采购版本
    public String merchant_id;
    /**
     * trading_info_id is a long here, while ChatOrderListItemEntity stores it as an int.
     */
    private long trading_info_id; //交易id 用于采购collections跳转

    /**
     * sub_action is a single ActionEntity, held apart from the detail_actions list.
     */
    private OrderListEntity.ActionEntity sub_action; //权限关闭

    private String product_img; //商品图片

    /**
     * trans_category is public and also exposed through getTrans_category, and both paths see the
     * same value.
     */
    public int trans_category; //交易种类	0普通订单 1保险单	int

    private OrderActivityEntity activity; //活动信息	活动信息	struct

    public int getTrans_category() {
        return trans_category;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public long getSeller_id() {
        return seller_id;
    }

    public long getBuyer_id() {
        return buyer_id;
    }


    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_spec() {
        return product_spec;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Reads origin_distance, which is declared further down; Java lets methods use fields declared
     * later in the class.
     */
    public String getOrigin_distance() {
        return origin_distance;
    }

    public String getBuyer_remark() {
        return buyer_remark;
    }

    public long getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(long buy_price) {
        this.buy_price = buy_price;
    }

    public double getSell_price() {
        return sell_price;
    }

    public void setSell_price(double sell_price) {
        this.sell_price = sell_price;
    }

    public int getPrice_unit() {
        return price_unit;
    }

    public double getBuy_volume() {
        return buy_volume;
    }

    public double getSell_volume() {
        return sell_volume;
    }

    public int getVolume_unit() {
        return volume_unit;
    }

    public double getSell_fees() {
        return sell_fees;
    }

    public void setSell_fees(double sell_fees) {
        this.sell_fees = sell_fees;
    }

    public String getSell_fees_detail() {
        return sell_fees_detail;
    }

    public void setSell_fees_detail(String sell_fees_detail) {
        this.sell_fees_detail = sell_fees_detail;
    }

    public void setSell_fees_imgs(ArrayList<String> sell_fees_imgs) {
        this.sell_fees_imgs = sell_fees_imgs;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this entity's image
     * list.
     */
    public ArrayList<String> getSell_fees_imgs() {
        return sell_fees_imgs;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    private String origin_distance;

    public OrderLogisticsEntity getSend() {
        return send;
    }

    public TraderLoactionInfoEntity getRecv() {
        return recv;
    }

    public CallInfoEntity getCall_info() {
        return call_info;
    }

    public ArrayList<String> getOrder_timeline() {
        return order_timeline;
    }


    public int getUser_type() {
        return user_type;
    }

    /**
     * Any int is stored unchecked, so values other than 0, 1 or 2 pass through unchanged.
     */
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getDetail_titile_text() {
        return detail_titile_text;
    }

    /**
     * Exposes the detail_actions list under the name getActions, returning the stored reference.
     */
    public ArrayList<OrderListEntity.ActionEntity> getActions() {
        return detail_actions;
    }

    public String getSeller_avatar() {
        return seller_avatar;
    }

    public String getBuyer_avatar() {
        return buyer_avatar;
    }

    public long getOrder_timestamp() {
        return order_timestamp;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public String getOld_bank_id() {
        return old_bank_id;
    }

    public int getTrading_info_type() {
        return trading_info_type;
    }

    public String getCoupon_amt() {
        return coupon_amt;
    }

    public void setCoupon_amt(String coupon_amt) {
        this.coupon_amt = coupon_amt;
    }

    public FavorInfoEntity getFavor_info() {
        return favor_info;
    }

    public void setFavor_info(FavorInfoEntity favor_info) {
        this.favor_info = favor_info;
    }

    public String getOrigin_cost() {
        return origin_cost;
    }

    public void setOrigin_cost(String origin_cost) {
        this.origin_cost = origin_cost;
    }

    public long getTrading_info_id() {
        return trading_info_id;
    }

    /**
     * Returns the single sub_action, separate from the list returned by getActions.
     */
    public OrderListEntity.ActionEntity getSub_action() {
        return sub_action;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getDeliever_info() {
        return deliever_info;
    }

    public String getOrder_creat_info() {
        return order_creat_info;
    }

    public String getAction_tip() {
        return action_tip;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public OrderActivityEntity getActivity() {
        return activity;
    }

    public void setActivity(OrderActivityEntity activity) {
        this.activity = activity;
    }
}
