package com.cyrotec.app.plugin.common.entity;

/**
 * Where an order ships from.
 */
public class OrderLogisticsEntity {
}
