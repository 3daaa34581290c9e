/*
 * Serializable spec group with options, a unit for option values, a per-row display count and a
 * choice type (0 single, 1 multi). The fixed serialVersionUID keeps stored forms readable while it
 * stays unchanged.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.PropertyOptionEntityV5;

import java.io.Serializable;
import java.util.List;

public class PropertyListEntity implements Serializable {

    private static final long serialVersionUID = 5296798577248765673L;
    public String name;
    public List<PropertyOptionEntityV5> options;
    public Long spec_id;
    /**
     * name_str_unit 说明：选项值的单位，如"%"，"㎏"
     */
    public String unit;
    public int spec_layout_type; //行显示个数
    public int spec_option_type; //选项值类型，0-单选；1-多选；
}
