/*
 * Holds one supply listing with price, unit, images, videos, SKUs and property lists. Equality and
 * hashing use supply_id alone, so objects with the same id count as one in sets and maps even when
 * other fields differ. equalsVideo finds a video URL's index in product_video.
 */
package com.cyrotec.app.mass.user.apiEntity;

import android.text.TextUtils;

import com.cyrotec.app.mass.user.apiEntity.PropertyItemEntity;
import com.cyrotec.app.plugin.common.entity.VideoPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MySupplyProductItemEntity implements Serializable {
    public long supply_id;
    public long product_id;
    public String updated_time;
    public int start_date;
    public String refuse_reason;
    public String failure_cause;
    public String title;
    public String product_name;
    public String breed_name;
    public String cover_image;
    public double price;
    public int price_type;
    public String unit;
    public int unit_id;

    /**
     * 产品属性
     * <p>
     *     {title}
     *     {value}
     */
    public List<PropertyListEntity> listEntities = new ArrayList<>();

    /**
     * Initialized empty, like listEntities, so both can be appended to without a null check unless
     * something later replaces them with null.
     */
    public List<PropertyItemEntity> properties = new ArrayList<>();

    public String additional;
    public SupplyAgriResEntity agriculture_resource;
    public List<String> product_img;
    public List<VideoPreviewEntity> product_video;
    public int price_unit;
    public List<Suplly_SKU_Entity> supplies_sku;
    public String supply_amount;// 供货参数
    public String supply_name;//供货品牌

    /**
     * 新参数 供应特点
     */
    public SupplyPriceEntity supply_price;

    public int market_id;

    /**
     * 是否上下架
     */
    public int in_stock;
    public int location_id;//产地位置id
    /**
     * 是否告诉了我们 你供给是有规格的, 1-有, 0-无
     */
    public int show_notice;

    public int perfection; //供给完成度 ==100 完备 ==0 无图 <0 有图不完备

    /**
     * hashCode is overridden to match, so hashed collections treat equal ids as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MySupplyProductItemEntity that = (MySupplyProductItemEntity) o;
        // Only supply_id is compared; price, lists and every other field are ignored.
        return supply_id == that.supply_id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same mix
        // Long.hashCode uses; for example, supply_id 5 gives 5.
        return (int) (supply_id ^ (supply_id >>> 32));
    }

    //检测该视频是否存在于当前数据中,若是存在则返回所在位置,若无则返回-1
    public int equalsVideo(String vurl) {
        // A null list, an empty list or an empty vurl skips the loop. Otherwise the first match
        // wins, so with duplicate URLs the lower index is returned.
        if (product_video != null && product_video.size() > 0 && !TextUtils.isEmpty(vurl)) {
            for (int i = 0; i < product_video.size(); i++) {
                if (vurl.equals(product_video.get(i).getV_url())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Starts at -1 rather than 0, so a value that was never set reads as -1.
     */
    public int supply_amount_unit = -1;

    /**
     * Non-static inner class: each instance needs an enclosing MySupplyProductItemEntity, and
     * serializing one also serializes that outer object.
     */
    public class Suplly_SKU_Entity implements Serializable {
        public long supplies_sku_id;
        public double price;
        public String title;
        public int unit;
        public String unit_name;
    }
}
