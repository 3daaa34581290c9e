/*
 * Holds a supply's image, id, title, unit and price, all as strings.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class FeigeSupplyMeta {
    public String supply_image;
    public String supply_id;
    public String supply_title;
    public String supply_unit;
    public String supply_price;
}
