// Stand-in for the Baidu location SDK's listener (the SDK drives a device's location service):
// receives the fix that the LocationClient stand-in delivers.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
