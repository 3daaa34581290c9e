/*
 * Serializable supply resource data. res_brand_id is 0 when there is no brand and scope defaults
 * to empty. in_review is a nullable Integer, so a missing status can be read as free publishing.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class SupplyAgriResEntity implements Serializable {
    public int res_brand_id; // 0 如果没有
    public String res_brand_name;
    public String scope = "";

    public ArrayList<Integer> sale_area;

    /**
     * in_review 是否是审核状态，也是是否能自由发布的状态；
     * 货权认证当前映射到这接口来处理，前端每次显示的时候取最新的状态；
     * 为了方便后期拓展并轻量度处理，采用Integer，从而如果拿不到部分状态默认为自由发布状态；
     * 当不为1和2时，public_account_status为自由发布状态
     * 1表示审核状态，2表示审核失败、但需要前端和服务器交互可,其余都不做强制的自由发布状态；
     */
    public Integer in_review;
}
