package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 优惠券消息
 */
public class CouponCardMsgMeta {
    public long id;              // 优惠券id
    public String title;         // 标题
    /**
     * fullfill and amount are long, so they hold whole numbers only.
     */
    public long fullfill;        // 满减金额
    public long amount;          // 优惠金额
    public String target_url;    // 跳转url
}
