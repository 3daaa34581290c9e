/*
 * Bundles identity fields, a bank card number, a delta string and a nested FaceOcrImagesEntity
 * into one report object.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class FaceOcrReportEntity {
    public String realname;         // 真实姓名
    public String id_no;            // 身份证号码
    public String pay_no;           // 银行卡号
    public String delta;            // 提供准入需要的附加信息;
    public FaceOcrImagesEntity images;
}
