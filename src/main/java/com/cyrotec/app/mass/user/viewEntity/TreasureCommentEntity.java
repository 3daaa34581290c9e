/*
 * Serializable comment data: text, a numeric type, a picture address and a jump link.
 */
package com.cyrotec.app.mass.user.viewEntity;

import java.io.Serializable;

public class TreasureCommentEntity implements Serializable {
    public String content;         //评论的内容
    public int type;
    public String pic;             //图片地址
    public String target_url;    //跳转的链接地址
}
