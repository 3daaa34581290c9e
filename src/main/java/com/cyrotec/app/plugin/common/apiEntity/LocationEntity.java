package com.cyrotec.app.plugin.common.apiEntity;

/**
 * A location.
 */
public class LocationEntity {
    public int location_id;

    public int getLocationId() {
        return location_id;
    }
}
