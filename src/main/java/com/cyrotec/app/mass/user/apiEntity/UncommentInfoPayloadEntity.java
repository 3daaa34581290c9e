/*
 * Details carried with a pending comment prompt; every string defaults to empty, and ids and the
 * unit code default to zero.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class UncommentInfoPayloadEntity {
    public String arg_dial = "";
    public String arg_type = "";
    public String arg_product = "";
    public String arg_title = "";
    public String arg_avatar = "";
    public long arg_customer_id;
    public String arg_name = "";
    public String arg_price = "";
    public int arg_price_unit;
    public long arg_related_id;
}
