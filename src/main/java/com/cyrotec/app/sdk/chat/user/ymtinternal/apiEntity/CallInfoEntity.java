package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so any change to a field changes the serialized form.
 */
public class CallInfoEntity implements Serializable {
    /**
     * 1. 收发货人员在 2. 暂不能致电发货员工 独立线程每10秒获取1次
     */
    public int display_type;
    /**
     * 当前可致电员工文案 五秒轮询会变 文案为空时间不变 收发货人员判定没有发货员工直接显示小灰条
     */
    public ArrayList<String> dialog_msg;
    /**
     * 0 致电 1 小灰条, 3.不显示
     */
    public int handle_type;
    /**
     * 3.不显示
     * display_type为2.用该字段 每次点击显示toast当前文案 倒数display_time显示
     */
    public int display_time;
    /**
     * 发货人员联系方式
     */
    public String phone;
    /**
     * 0.不显示 1. 订单问题 2. 发货信息页
     */
    public int source;


}
