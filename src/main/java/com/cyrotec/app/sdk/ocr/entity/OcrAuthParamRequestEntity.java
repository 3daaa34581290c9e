/*
 * Request body that OcrAuthParamRequest fills; scene and customer_id are also signed.
 */
package com.cyrotec.app.sdk.ocr.entity;

import java.util.List;

/**
 * 获取OCR 参数请求封装
 */
public class OcrAuthParamRequestEntity {
    public int scene;
    public long customer_id;
    public List<String> local_channels;
    public String realname;
    public String id_no;
    public String metainfo;
}
