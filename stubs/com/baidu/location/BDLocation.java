// Stand-in for the Baidu location SDK's fix (the SDK drives a device's location service): the
// values that the LocationClient stand-in read from its settings.
package com.baidu.location;

import java.util.List;

public class BDLocation {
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
