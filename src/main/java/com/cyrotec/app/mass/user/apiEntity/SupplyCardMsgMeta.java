/*
 * Supply card message data: supply id, price as a number, a string and a unit code, plus image,
 * name and source.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class SupplyCardMsgMeta {

    public long supply_id;
    public int price_unit;
    public String price_str;
    public long price;
    public String product_img;
    public String product_name;
    public String source;
}
