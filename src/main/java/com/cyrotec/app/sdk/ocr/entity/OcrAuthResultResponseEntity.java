package com.cyrotec.app.sdk.ocr.entity;

/**
 * 身份证认证返回结果
 */
public class OcrAuthResultResponseEntity {
    /**
     * 结果类型
     */
    public int result;
    /**
     * 错误原因
     */
    public String err_msg;
    /**
     * 验证地址
     */
    public String signUrl;
}
