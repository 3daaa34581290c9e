/*
 * Carries one contact's id, id type, name, icon link, remark and description through plain getters
 * and setters, with no checks or derived values.
 */
package com.cyrotec.app.push.entity;

/** A contact as stored in the "friends" table. */
public class YmtFriend {

    /**
     * A long id paired with the int customer_id_type; the two are set separately, so a caller
     * changing one must keep the other consistent.
     */
    private long customer_id;
    private int customer_id_type;
    private String peer_name;
    private String icon_url;
    private String remark;
    private String description;

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public int getCustomer_id_type() {
        return customer_id_type;
    }

    public void setCustomer_id_type(int customer_id_type) {
        this.customer_id_type = customer_id_type;
    }

    public String getPeer_name() {
        return peer_name;
    }

    public void setPeer_name(String peer_name) {
        this.peer_name = peer_name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
