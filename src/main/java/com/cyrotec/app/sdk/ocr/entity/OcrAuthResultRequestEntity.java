/*
 * Carries the auth_no that OcrAuthResultRequest sends and signs.
 */
package com.cyrotec.app.sdk.ocr.entity;

public class OcrAuthResultRequestEntity {
    public String auth_no;
}
