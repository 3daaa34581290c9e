package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 采购下单
 */
public class PurchaseOrderMeta {

    /**
     * {
     * "product_name": "xxx", // 商品名称
     * "product_spec": "", // 商品规格
     * "product_amount": 1, // 商品数量
     * "product_unit":3, // 单位
     * "product_price": 1098, // 商品单价
     * "product_frequency":"xxx", // 计价频率，null 代表不显示
     * "product_id": 123, // 商品id
     * "url":"xxxxxx", // 跳转链接，目前只有安全好菜使用， 其他字段全部置为null
     * "source":"xxxxxx"  // 来源
     * }
     */
    public long product_id;
    public String product_name;
    public String product_spec;
    public int product_amount;
    public int product_unit;
    /**
     * The example value 1098 with a long type suggests the price is in a minor unit; check with
     * the server before showing it.
     */
    public long product_price;
    /**
     * A null value means no pricing frequency is shown.
     */
    public String product_frequency;
    /**
     * When url is set, the other fields are set to null.
     */
    public String url;
    public String source;
}
