/*
 * Plain public-field holder for an order message, with a private version set to 1 when built.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class OrderMsgMeta {

    public String merchant_id;
    public long amount;
    public String product_spec;
    public long order_cost;
    public int unit;

    private int version = 1;
    public String product_name;

    public String order_id;
    public String trans_category;
}
