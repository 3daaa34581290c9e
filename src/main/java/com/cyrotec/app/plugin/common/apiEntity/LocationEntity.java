/*
 * Carries one location id through a Parcel. writeToParcel writes only location_id, and CREATOR
 * reads that same single int back into a new entity. Any added field must be written and read in
 * the same order.
 */
package com.cyrotec.app.plugin.common.apiEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location; the location picker hands it back as a Parcelable extra (result_extra_location).
 */
public class LocationEntity implements Parcelable {
    public int location_id;

    public int getLocationId() {
        return location_id;
    }

    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(location_id);
    }

    public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel source) {
            LocationEntity entity = new LocationEntity();
            entity.location_id = source.readInt();
            return entity;
        }

        @Override
        public LocationEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the parcel framework to fill.
            return new LocationEntity[size];
        }
    };
}
