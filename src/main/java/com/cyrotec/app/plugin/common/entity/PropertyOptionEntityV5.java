package com.cyrotec.app.plugin.common.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An option of a product property: its value.
 */
public class PropertyOptionEntityV5 implements Serializable {
    /**
     * No serialVersionUID is declared, so adding fields stops older serialized forms from reading
     * back.
     */
    public String value;

    /** The value with the property's unit after a space ("5 ㎏"); the value alone without a unit, "" without a value. */
    public String getValue(String unit) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return TextUtils.isEmpty(unit) ? value : value + " " + unit;
    }
}
