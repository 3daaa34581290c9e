/*
 * Holds one business-circle comment as decoded from a payload. It carries the comment id, sender
 * and recipient ids and names, the target object, the text, the time and an optional tag map.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.util.Map;

public class BusinessCircleCommentEntity {
    /**
     * id : 5099
     * content : 评论1
     * object_id : 98
     * pid : 0
     * lz : 1
     * msg_time : 2019-04-16 12:05:07
     * stag : {"title":"签到","bg":"#14dd1e"}
     */

    public long id;
    public long from_customer_id;
    public long to_customer_id;
    public String from_customer_name;
    public String to_customer_name;
    public String content;
    public long object_id;
    public long pid;
    public String avatar_url;
    public int lz;
    public String msg_time;
    /**
     * Keyed by strings such as title and bg, as in the sample above; the field stays null unless a
     * payload or caller fills it.
     */
    public Map<String, String> stag;
    public String uuid;
}
