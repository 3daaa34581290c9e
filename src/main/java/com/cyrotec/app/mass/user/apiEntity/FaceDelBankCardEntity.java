/*
 * Holds a single string field, pay_no, and nothing else.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class FaceDelBankCardEntity {
    public String pay_no;
}
