package com.cyrotec.app.mass.user.apiEntity;

/**
 * value is kept as a string.
 */
public class MyTradeLevelItemEntity {
    public String name;//对应的交易配置名称
    public String value;//交易参数
    public String bak;//备注
    public String target_url;//跳转url
}
