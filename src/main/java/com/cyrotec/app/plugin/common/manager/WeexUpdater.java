package com.cyrotec.app.plugin.common.manager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's weex pages: whether the installed bundle holds a page (the "weex_pages" list of
 * the app's client config).
 */
public class WeexUpdater {
    private static final WeexUpdater instance = new WeexUpdater();

    public static WeexUpdater getInstance() {
        return instance;
    }

    public boolean hasCurrentPage(String pageName) {
        JSONObject config = UniversalConfigManager.getInstance().getYmtConfigJsonObj("client_config");
        JSONArray pages = config == null ? null : config.optJSONArray("weex_pages");
        for (int i = 0; pages != null && i < pages.length(); i++) {
            if (pages.optString(i).equals(pageName)) {
                return true;
            }
        }
        return false;
    }
}
