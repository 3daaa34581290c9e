package com.cyrotec.app.mass.user.apiEntity;

public class SpecialSaleEntity {
    public int id;//活动id
    public String name;//活动名称
    /**
     * End time kept as a server string, not parsed.
     */
    public String end_time;//活动结束时间
    public String url;//活动地址
}
