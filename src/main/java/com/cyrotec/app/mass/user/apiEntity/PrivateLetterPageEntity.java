/*
 * Data for one private-letter dialog page: the peer's display data, follow and send-permission
 * flags coded as ints, a publish flag and a list of message templates.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.ArrayList;

public class PrivateLetterPageEntity {
    public String dialog_id;
    public String peer_name;
    public String peer_icon_url;
    public int focus_status;//1:已关注 2:未关注
    public String description;
    public String buy_url;
    public int privacy_rights_num;
    public String identity;
    public int dialog_status;//是否可发消息 0：不可以 1：可以
    public boolean publish_button;//是否可发布入口
    public ArrayList<PrivateLetterTemplete> templetes;//模版消息

}
