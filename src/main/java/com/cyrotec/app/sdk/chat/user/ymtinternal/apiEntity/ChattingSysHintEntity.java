/*
 * Builds hint entries for phone numbers and bank cards, each with a type code, a name, a message
 * and optional button text with an action link. Each static factory returns a fresh instance. The
 * phone hint leaves the button fields at their defaults, and the bank card hint fills them with a
 * publish-supply page link.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.io.Serializable;

public class ChattingSysHintEntity implements Serializable {

    public int type_id; // 1.手机号码;2.银行账号;3.微信号码;4.qq号码;8.复制时
    /**
     * These start as empty strings rather than null, so fields a factory skips are still non-null.
     */
    public String name = "";
    public String text = "";
    public String btn_text = "";
    public String btn_action = "";

    public static ChattingSysHintEntity getPhoneNumberHindEntity() {// 判断文本是否含有手机号码 气泡
        ChattingSysHintEntity chattingSysHintEntity = new ChattingSysHintEntity();
        chattingSysHintEntity.type_id = 1;
        chattingSysHintEntity.name = "phone_number";
        chattingSysHintEntity.text = "点击号码，可直接拨打电话。建议使用一亩田平台下单交易，线下交易请务必核实对方身份，谨防诈骗。";
        return chattingSysHintEntity;
    }

    public static ChattingSysHintEntity getBankCardHindEntity() {// 判断文本是否含有银行卡号气泡
        ChattingSysHintEntity chattingSysHintEntity = new ChattingSysHintEntity();
        chattingSysHintEntity.type_id = 2;

        chattingSysHintEntity.name = "bank_card";
        chattingSysHintEntity.text = "系统自动识别可能有银行卡号。请务必核实对方身份，建议使用一亩田平台发布供应、下单交易，谨防诈骗。";
        chattingSysHintEntity.btn_text = "去发布供应";
        chattingSysHintEntity.btn_action = "ymtpage://com.cyrotec.app.mass/publish_supply";
        return chattingSysHintEntity;
    }

}
