/*
 * Carries the auth_no and result that OcrAuthInfoRequest sends and signs.
 */
package com.cyrotec.app.sdk.ocr.entity;

public class OcrReportEntity {
    /**
     * 身份识别编号
     */
    public String auth_no;
    /**
     * 识别结果
     */
    public String identify_result;
}
