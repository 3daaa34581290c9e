package com.cyrotec.app.stat;

import android.util.Log;

import java.util.Map;

/** Click events with parameters, recorded in the device log (no analytics server here). */
public final class YMTClickAgent {
    private YMTClickAgent() {
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        // Params print as the map's toString, e.g. "{from=chat}"; null prints "null".
        Log.i("YmtClick", eventId + " " + params);
    }
}
