package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's configuration, as the app keeps it: one JSON object in its preferences under
 * KEY_CONFIG, each named part ("client_config", "order_config", "units", ...) an object of it.
 * While the app has stored none, the configuration shipped with the plug-in (SHIPPED_CONFIG in
 * its assets: the "user_identity" and "trading_evaluation" parts) stands in for it.
 */
public class UniversalConfigManager {
    public static final String KEY_CONFIG = "ymt_config";
    public static final String SHIPPED_CONFIG = "ymt_config.json";
    private static final UniversalConfigManager instance = new UniversalConfigManager();

    public static UniversalConfigManager getInstance() {
        return instance;
    }

    /** The named part of the configuration, or null when there is none. */
    public JSONObject getYmtConfigJsonObj(String name) {
        String json = AppPreferences.getInstance().getSharedPreferences().getString(KEY_CONFIG, null);
        if (json == null) {
            json = shippedConfig();
        }
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json).optJSONObject(name);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String shippedConfig() {
        try (InputStream in = BaseYMTApp.getContext().getAssets().open(SHIPPED_CONFIG)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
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
