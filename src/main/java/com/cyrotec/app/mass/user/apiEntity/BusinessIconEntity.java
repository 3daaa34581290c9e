/*
 * Serializable icon entry with a type code, a title, image and target URLs, and a supply count
 * such as 11.
 */
package com.cyrotec.app.mass.user.apiEntity;

import java.io.Serializable;

public class BusinessIconEntity implements Serializable {
    /**
     * type : 1
     * title : 飞鸽订单
     * supply_count : 11
     */

    public int type;
    public String title;
    public String img_url;
    public String target_url;
    public int supply_count;

}
