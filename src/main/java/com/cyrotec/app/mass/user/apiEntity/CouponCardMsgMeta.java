/*
 * Holds a coupon card message's title, id, amount, fullfill value and target URL.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class CouponCardMsgMeta {
    public String title;
    public long id;
    public long amount ;
    public long fullfill ;
    public String target_url ;
}
