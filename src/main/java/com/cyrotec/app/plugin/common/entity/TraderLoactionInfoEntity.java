package com.cyrotec.app.plugin.common.entity;

/**
 * Where a trader receives goods.
 */
public class TraderLoactionInfoEntity {
    /**
     * The receiving location's id, an int as in ShippingAdressEntity.
     */
    public int location_id;
}
