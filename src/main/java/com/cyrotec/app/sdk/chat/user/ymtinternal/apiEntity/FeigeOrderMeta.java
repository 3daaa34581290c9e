/*
 * Holds order display fields, all strings, plus a hide_jump_bt flag that defaults to false.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class FeigeOrderMeta {
    public String time;
    public String product_name;
    public String product_spec;
    public String product_size;
    public String product_num;
    public String url;
    public boolean hide_jump_bt = false;
}
