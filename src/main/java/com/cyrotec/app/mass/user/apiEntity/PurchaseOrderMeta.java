/*
 * Purchase order message data: amount with an int unit code, product id, a semicolon-separated
 * category name such as fruit;apple, spec, frequency, price, link and source.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class PurchaseOrderMeta {
    public int product_amount;
    /**
     * product_amount_unit 说明：单位，如"吨"
     */
    public int product_unit;
    public long product_id;
    /**
     * product_category_name 说明： "水果;苹果"
     */
    public String product_name;
    public String product_spec;
    public String product_frequency;
    public long product_price;
    public String url;
    public String source;
}
