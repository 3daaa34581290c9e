/*
 * Serializable contact record with name, phone, avatar, tag and pinyin fields, whose identity in
 * equals and hashCode is customer_id alone.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class YmtContacts implements Serializable {
    public long customer_id;
    public String name = "";
    public String desc = "";
    public int call_flag = 1;
    public String mobile = "";
    public String sys_id = "";
    public String phone_tag = "";
    public String user_avatar = "";
    public String user_tag = "";
    public String quanpin = "";
    public String jianpin = "";
    public int online;
    public int order_id;
    public int agricultureReletive;
    public int status;

    public YmtContacts() {
    }

    public YmtContacts(long customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * String conversion shows only the contact's name.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Two contacts are equal exactly when their customer_id values match, so all contacts with id
     * 0 equal one another whatever their name or mobile.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        YmtContacts contacts = (YmtContacts) o;
        return customer_id != 0 ? customer_id == contacts.customer_id : contacts.customer_id == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the decimal text of the id, so equal ids hash alike; for example id 42 hashes as
        // "42".hashCode(), and id 0 gives 0.
        return customer_id != 0 ? String.valueOf(customer_id).hashCode() : 0;
    }
}
