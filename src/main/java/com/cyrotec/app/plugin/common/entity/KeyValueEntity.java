/*
 * A plain key and value pair whose getters return the fields unchanged.
 */
package com.cyrotec.app.plugin.common.entity;

/**
 * A labelled value.
 */
public class KeyValueEntity {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
