/*
 * Request body holding a single string field, auth_no.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class OcrAuthResultRequestEntity {
    /**
     * 身份证认证流水号
     */
    public String auth_no;
}
