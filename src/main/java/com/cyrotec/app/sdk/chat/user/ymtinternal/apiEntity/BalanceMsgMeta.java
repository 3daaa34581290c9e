package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 消息携带数据(余额推送)
 */

public class BalanceMsgMeta {
    public String title;
    public String desc;
    public String target_url;//目标的url地址; 跳转
    /**
     * This is a string, so it must be parsed as a number before the below-zero check that picks
     * red text.
     */
    public String change; // 今日资产变化; 该数值小于0 用红⾊字; 其余用灰色(all balance change is gray)
    public String change_detail; // 行为描述
    public String time;
    public String btn_text;
    /**
     * Only the newest version is shown, so older balance messages with another version are hidden.
     */
    public String version;// 区分版本,只显示最新版本

}
