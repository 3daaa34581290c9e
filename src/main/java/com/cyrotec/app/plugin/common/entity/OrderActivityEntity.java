package com.cyrotec.app.plugin.common.entity;

/**
 * A promotion an order takes part in.
 */
public class OrderActivityEntity {
}
