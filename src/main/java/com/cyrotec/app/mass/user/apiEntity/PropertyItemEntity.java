/*
 * One spec property with its option list, rendered to text in two ways. toStrProperty puts the
 * name first and keeps a trailing space. toStrDetail lists only the options, space-joined and
 * trimmed at the end.
 */
package com.cyrotec.app.mass.user.apiEntity;

import com.cyrotec.app.plugin.common.entity.PropertyOptionEntityV5;

import java.io.Serializable;
import java.util.List;

public class PropertyItemEntity implements Serializable {
    /**
     * name_str 说明：配置的说明，有"中间有黑斑"等
     */
    public String name;
    public List<PropertyOptionEntityV5> options;
    public long spec_id;
    /**
     * name_str_unit 说明：选项值的单位，如"%"，"㎏"
     */
    public String unit;

    public PropertyItemEntity() {

    }

    public PropertyItemEntity(long spec_id, List<PropertyOptionEntityV5> options) {
        this.spec_id = spec_id;
        this.options = options;
    }

    /**
     * Returns empty when name is null. Otherwise it returns name and a space, then each non-null
     * option's getValue(unit) followed by a space, so the result always ends in a space.
     */
    public String toStrProperty() {
        StringBuilder sb = new StringBuilder();

        if (name == null) {
            return "";
        }
        sb.append(name);
        sb.append(" ");

        for (PropertyOptionEntityV5 property : this.options) {
            if (property != null) {
                sb.append(property.getValue(unit));
                sb.append(" ");
            }
        }

        return sb.toString();
    }

    public String toStrDetail() {
        StringBuilder sb = new StringBuilder();
        if (options == null || options.size() <= 0) {
            return "";
        }
        // A null unit is replaced with empty on the object itself, so a later toStrProperty also
        // sees the empty unit.
        if (unit == null) {
            unit = "";
        }
        for (PropertyOptionEntityV5 property : this.options) {
            if (property != null) {
                sb.append(property.getValue(unit));
                sb.append(" ");
            }
        }
        // Removes the last separator. If every option is null the builder stays empty and nothing
        // is cut.
        if (sb.length() >= 1) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }
}
