package com.cyrotec.app.sdk.chat.user.apiEntity;

import java.util.List;

/**
 * Meta of a customer manager's business push: the seller, the product and its pictures and
 * videos. Prices are in cents.
 */
public class CustomerManagerBusinessPushMeta {
    public long customer_id;
    public long scrm_message_id;
    public String realname;
    public String portrait;
    public String location_name;
    public List<Integer> tags;
    public long supply_id;
    public String title;
    public String content;
    public String product_img;
    /**
     * In cents, so 1250 means 12.50 per unit_name.
     */
    public long price;
    public String unit_name;
    public String url;
    /**
     * Each entry carries only the address of its preview.
     */
    public List<MediaEntity> video_img;

    /** One picture or video of the push; pre_url is its preview. */
    public static class MediaEntity {
        public String pre_url;
    }
}
