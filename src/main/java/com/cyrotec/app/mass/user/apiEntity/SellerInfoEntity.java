/*
 * Seller profile in which display strings default to empty. The private recent_contact string has
 * the form period;count, and two getters split it into its parts. Equality checks both ids plus
 * name, type, distance, location and avatar. The hash leaves out seller_customer_id, but equal
 * objects still hash alike.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.text.TextUtils;

import java.util.ArrayList;

public class SellerInfoEntity {
    public String seller_name = "";
    public long seller_id;
    public String seller_type = "";
    public String distance = "";
    public String seller_location = "";
    public String seller_avatar = "";
    public String join_year = "";
    public long seller_customer_id;

    /**
     * recent_contact 近期联系人数，格式：期限;数量
     */
    private String recent_contact = "";

    public int cnt_commented;
    public String show_score5;
    public int show_star5;

    /**
     * @see
     * PROPERTIES_ONLINE(0), // 线上采购
     * PROPERTIES_SALES(1), // 线上出货
     * PROPERTIES_INSPECTED(2), // 验货订单
     * PROPERTIES_SHOP(3), // 实体店
     * PROPERTIES_SELL_YMT(4), // 卖货郎
     **/
    public int seller_identity_id;
    public ArrayList<Integer> seller_privilege_tags;
    public ArrayList<Integer> seller_medal_tags;
    public ArrayList<Integer> seller_cert_tags;

    /**
     * Splits recent_contact on ';' and returns the first part only when there are exactly two
     * parts. For example, "30 days;12" gives "30 days", while "12", "a;b;c" and an empty value
     * give null. split drops trailing empty parts, so "30;" also yields null.
     */
    public String getRecentContactPeriod() {
        if (!TextUtils.isEmpty(recent_contact)) {
            String[] strings = recent_contact.split(";");
            if (strings.length == 2) {
                return strings[0];
            }
        }
        return null;
    }

    /**
     * Uses the same parse as the period getter but returns the second part, so "30 days;12" gives
     * "12". Both getters return null for the same inputs.
     */
    public String getRecentContactNum() {
        if (!TextUtils.isEmpty(recent_contact)) {
            String[] strings = recent_contact.split(";");
            if (strings.length == 2) {
                return strings[1];
            }
        }
        return null;
    }

    /**
     * Requires the exact class and both ids, then compares five strings with null equal to null.
     * Tag lists, scores, identity id and recent_contact are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SellerInfoEntity that = (SellerInfoEntity) o;

        if (seller_id != that.seller_id) return false;
        if (seller_customer_id != that.seller_customer_id) return false;
        if (seller_name != null ? !seller_name.equals(that.seller_name) : that.seller_name != null)
            return false;
        if (seller_type != null ? !seller_type.equals(that.seller_type) : that.seller_type != null)
            return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        if (seller_location != null ? !seller_location.equals(that.seller_location) : that.seller_location != null)
            return false;
        return seller_avatar != null ? seller_avatar.equals(that.seller_avatar) : that.seller_avatar == null;

    }

    /**
     * Starts from seller_id folded to an int by XOR of its halves, then mixes in the five compared
     * strings with factor 31.
     */
    @Override
    public int hashCode() {
        int result = (int) (seller_id ^ (seller_id >>> 32));
        result = 31 * result + (seller_name != null ? seller_name.hashCode() : 0);
        result = 31 * result + (seller_type != null ? seller_type.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (seller_location != null ? seller_location.hashCode() : 0);
        result = 31 * result + (seller_avatar != null ? seller_avatar.hashCode() : 0);
        return result;
    }
}
