/*
 * Phone-book contact record whose equality and hash rest only on customer_id, name and
 * recent_news. contact_id, avatar, user_tags, desc and is_my_contact never affect either one.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.KeyValueEntity;

import java.util.ArrayList;

public class PhoneBookUserEntity {
    public long contact_id;
    public long customer_id;
    public int user_category_sub_type;
    public String name = "";
    public String avatar = "";
    public String user_tags = "";
    public ArrayList<KeyValueEntity> desc;

    public String recent_news = "";

    //标识是否是站内企业
    public int is_my_contact;

    /**
     * Requires the exact same class, then compares customer_id, name and recent_news, with two
     * null strings counting as equal. Two records with different contact_id can therefore be
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PhoneBookUserEntity that = (PhoneBookUserEntity) o;

        if (customer_id != that.customer_id) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return recent_news != null ? recent_news.equals(that.recent_news) : that.recent_news == null;

    }

    /**
     * Folds the long customer_id into an int by XOR of its high and low halves. It then mixes in
     * name and recent_news with factor 31, with null counting as 0, so equal records hash alike.
     */
    @Override
    public int hashCode() {
        int result = (int) (customer_id ^ (customer_id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (recent_news != null ? recent_news.hashCode() : 0);
        return result;
    }
}
