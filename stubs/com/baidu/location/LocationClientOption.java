// Stand-in for the Baidu location SDK's request options (the SDK drives a device's location
// service): only whether an address is wanted changes what the LocationClient stand-in delivers.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /**
     * Ignored in this stub; the Baidu SDK repeats fixes at this span.
     */
    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
