package com.cyrotec.app.plugin.common.entity;

/**
 * A user tag: its group and type.
 */
public class TagGroupTypeId {
    /**
     * The group that type_id belongs to; a tag is named by both.
     */
    public int group_id;
    public int type_id;
}
