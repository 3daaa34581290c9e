package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class OrderMsgMeta {
    /**
     * version is private and has no getter, so other classes can only read it through
     * serialization.
     */
    private int version=1;//版本

    //	消息携带参数
    public String merchant_id;    //商家id	string	昆虫饲料  必传
    /**
     * This is a String here, but the comment gives int, and the other classes use an int.
     */
    public String trans_category;    //交易类别	int	0:农速通,1:农速融 必传
    public String product_name;    //货物名称	string	 玉米 必传
    public String product_spec;    //货物规格	string	 精选玉米 必传
    /**
     * This is a long, so a fractional total like 400.5 cannot be stored.
     */
    public long order_cost;    //货款合计	float64 400  【必填】

    public int unit;    //货物单位	int	必传。统一用数字
    /**
     * This is a long, so the example 100.35 would lose its fraction.
     */
    public long amount; //货物数量	float64  100.35  必传。

    public String order_id;    //订单id	string	 required 必传。
}
