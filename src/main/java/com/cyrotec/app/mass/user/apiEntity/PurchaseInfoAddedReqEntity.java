/*
 * Purchase request extras: price bounds as strings in fen, and allows_contacted, which is 0 until
 * set to 1 or 2.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class PurchaseInfoAddedReqEntity {

    public static final int ALLOWS_CONTACTED_TRUE = 1;
    public static final int ALLOWS_CONTACTED_FALSE = 2;
    public String expected_price_min = "";//最低期望价格 单位:分
    public String expected_price_max = "";//最高期望价格 单位:分
    public int allows_contacted;//1代表允许，2代表不允许
}
