/*
 * Holds the fields for an account change: a new customer id, the old mobile number and a pay
 * number.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class AccountChangeEntity {
    public long new_customer_id;
    public String old_mobile;   // 老帐号
    public String pay_no;
}
