// Stand-in for the Baidu location SDK's fix (the SDK drives a device's location service): the
// values that the LocationClient stand-in read from its settings. Its fixes are GPS fixes.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final Address address;
    private final List<Poi> poiList;

    BDLocation(double latitude, double longitude, Address address, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.poiList = poiList;
    }

    public int getLocType() {
        // Fixed at GPS; the Baidu SDK reports the fix's real type.
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
