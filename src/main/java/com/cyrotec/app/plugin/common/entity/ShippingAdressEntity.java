package com.cyrotec.app.plugin.common.entity;

/**
 * A shipping address.
 */
public class ShippingAdressEntity {
    public long id;
    /**
     * The location's id, an int, apart from this address's own long id.
     */
    public int location_id;
}
