package com.cyrotec.app.plugin.common.entity;

/**
 * An id with its name.
 */
public class IdNameEntity {
    public int id;
    public String name;
}
