package com.cyrotec.app.plugin.common.entity;

/**
 * An order as order lists hold it.
 */
public class OrderListEntity {

    /** An action that can be taken on an order. */
    public static class ActionEntity {
        public String action;
        public String name;
    }
}
