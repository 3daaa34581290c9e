// Stand-in for the Baidu location SDK's client (the SDK drives a device's location service): on
// start it delivers one fix, on the main thread, to each registered listener. The fix comes from
// system properties: baidu.location.latitude and baidu.location.longitude (without both there is
// no fix, and listeners receive null), baidu.location.address (street address) and
// baidu.location.poi (name of the nearest point of interest, if any).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers one fix; the Baidu SDK keeps delivering at the scan span when it is 1000 ms or
     * more.
     */
    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation readLocation() {
        String latitude = System.getProperty("baidu.location.latitude");
        String longitude = System.getProperty("baidu.location.longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        String address = option.needAddress ? System.getProperty("baidu.location.address", "") : null;
        String poi = option.needAddress ? System.getProperty("baidu.location.poi") : null;
        List<Poi> poiList = poi == null ? Collections.emptyList() : Collections.singletonList(new Poi(poi));
        return new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), new Address(address), poiList);
    }
}
