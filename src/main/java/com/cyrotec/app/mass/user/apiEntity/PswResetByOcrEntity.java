/*
 * Request body carrying a new password and a pay number for a reset.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class PswResetByOcrEntity {
    public String password;
    public String pay_no;
}
