/*
 * Holds the display fields of a balance message: title, description, button text, version, change
 * details, target URL and time.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class BalanceMsgMeta {
    public String title;
    public String desc;
    public String btn_text;
    public String version ;
    public String change ;
    public String change_detail ;
    public String target_url ;
    public String time ;

}
