package com.cyrotec.app.plugin.common.entity;

/**
 * A user tag: its title, colour and icon.
 */
public class YmtTagEntity {
    public String title;
    public String name_full;
    public String color;
    public String big_icon;

    /**
     * Camel-cased getter for the name_full field.
     */
    public String getNameFull() {
        return name_full;
    }
}
