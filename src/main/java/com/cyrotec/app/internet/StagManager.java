package com.cyrotec.app.internet;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Source tags ("stag"): JSON objects naming where a page or request came from, e.g.
 * {"st_channel":"..."}. A request that is given one sends it along.
 */
public class StagManager {

    public static String getDefaultStag() {
        return "{}";
    }

    /**
     * The keys of extraStag put over those of stag; a stag that is not JSON gives extraStag.
     */
    public static String mergeStag(String extraStag, String stag) {
        try {
            // A null or empty stag starts from {}. extra wins on a clash: {"a":1,"b":2} merged
            // with extra {"b":3} gives {"a":1,"b":3}.
            JSONObject merged = new JSONObject(TextUtils.isEmpty(stag) ? "{}" : stag);
            JSONObject extra = new JSONObject(extraStag);
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, extra.get(key));
            }
            return merged.toString();
        } catch (JSONException e) {
            // Also reached when extraStag isn't JSON; it is then returned unchanged.
            return extraStag;
        }
    }
}
