/*
 * Public-field data holder for a supply card message: product image, name, source, price values
 * and supply id.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class SupplyCardMsgMeta {

    public String product_img;
    public String product_name;
    public String source;
    public long price;
    public String price_str;
    public int price_unit;
    public long supply_id;

}
