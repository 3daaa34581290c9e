/*
 * Represents one interaction message that extends YaTrackEntity. Equality and hashing depend only
 * on msg_id, so entries sharing an id collapse in hashed sets and list lookups, whatever their
 * other fields or inherited state.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.YaTrackEntity;

import java.io.Serializable;
import java.util.List;

public class NewsInteractEntity extends YaTrackEntity implements Serializable {
    public long msg_id;            //消息ID
    public String text;             //标题
    public String content;          //内容
    public String type;             //互动类型
    public String icon;             //互动图标
    public String img;             //互动图标
    public String desc;             //描述
    public List<NewsCustomerEntity> customers;   //客户信息
    public String created_time;     //创建时间
    public String target_url;       //信息跳转

    @Override
    public boolean equals(Object obj) {
        NewsInteractEntity entity = (NewsInteractEntity) obj;
        if (entity == null || msg_id != entity.msg_id) { //不为空的情况下，如果两者ID不同则认为是不相等的
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of msg_id, so entities with equal ids share a hash, matching
        // equals; for example, msg_id 12 hashes as the string "12".
        return String.valueOf(msg_id).hashCode();
    }
}
