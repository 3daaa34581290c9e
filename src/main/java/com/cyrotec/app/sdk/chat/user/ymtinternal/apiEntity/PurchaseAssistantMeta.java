package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

import com.cyrotec.app.plugin.common.entity.TagViewEntity;

import java.util.List;

/**
 * 货源采购助手
 *
 */

public class PurchaseAssistantMeta {

    /**
     * supply_url : xxxx
     * supply_img : xxx
     * supply_name : yyy
     * supply_txt : zzz
     * price : 价格
     */

    public List<SupplyAssistantEntity> supplys;

    /**
     * This is a non-static inner class, so creating one needs an outer PurchaseAssistantMeta
     * instance.
     */
    public class SupplyAssistantEntity {
        public String supply_url;
        public String supply_img;
        public String supply_name;
        public String supply_txt;
        public String price;     //当前供应的价格 //price_unit price_unit_diff
        public int price_unit;
        public long product_id;
        public String address;   //供应所在地址//住址，取到市级（省+地级市）

        public List<TagViewEntity> operation_tags_v3;
        /**
         * An empty string '' means there is no source.
         */
        public String source;//新增：供应来源 来源名称，''表示无

    }
}
