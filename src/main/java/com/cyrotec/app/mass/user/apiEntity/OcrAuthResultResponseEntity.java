/*
 * Holds a single int, result, which stays 0 when nothing sets it.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class OcrAuthResultResponseEntity {
    /**
     * 0：认证失败，数据为空
     * 1：认证成功，data为认证结果
     */
    public int result;
}
