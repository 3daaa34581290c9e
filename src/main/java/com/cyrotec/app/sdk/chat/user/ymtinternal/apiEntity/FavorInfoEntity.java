package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class FavorInfoEntity {

    /**
     * product : {"amt":"0.01","desc":"京东5月促销"} 商品优惠
     * shop : {"amt":"0.01","desc":"商家优惠 20元包邮"} 商家优惠
     * platform : {"amt":"0.01","desc":"平台秒杀"} 平台优惠
     */

    public Coupon product;
    public Coupon shop;
    /**
     * Any of these three may be null when that kind of discount is missing.
     */
    public Coupon platform;

    public static class Coupon {
        /**
         * amt : 0.01
         * desc : 京东5月促销
         */

        public String amt;
        /**
         * amt is a string like "0.01", so parse it before doing any arithmetic.
         */
        public String desc;
    }
}
