package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.mass.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's configuration, as the app keeps it: one JSON object in its preferences under
 * KEY_CONFIG, each named part ("client_config", "order_config", "units", ...) an object of it.
 */
public class UniversalConfigManager {
    public static final String KEY_CONFIG = "ymt_config";
    private static final UniversalConfigManager instance = new UniversalConfigManager();

    public static UniversalConfigManager getInstance() {
        return instance;
    }

    /** The named part of the configuration, or null when there is none. */
    public JSONObject getYmtConfigJsonObj(String name) {
        String json = AppPreferences.getInstance().getSharedPreferences().getString(KEY_CONFIG, null);
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject(name);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The order settings ("apply_url" ...), as texts by name. */
    public Map<String, String> getOrderConfig() {
        Map<String, String> config = new HashMap<>();
        JSONObject object = getYmtConfigJsonObj("order_config");
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, object.optString(key));
            }
        }
        return config;
    }
}
