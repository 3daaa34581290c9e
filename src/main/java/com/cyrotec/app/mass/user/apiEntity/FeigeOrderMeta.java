/*
 * Holds an order card's product fields, URL and time; hide_jump_bt starts false unless a payload
 * or caller sets it.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class FeigeOrderMeta {
    public String product_size;
    public String product_spec;
    public String product_num;
    public String product_name;
    public String url;
    public String time;
    public boolean hide_jump_bt = false;
}
