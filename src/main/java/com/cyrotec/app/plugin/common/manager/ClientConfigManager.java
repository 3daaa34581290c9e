package com.cyrotec.app.plugin.common.manager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;

/**
 * The client settings of the app's configuration (its "client_config" part).
 */
public class ClientConfigManager {

    /**
     * Looked up on each call, so every getter sees the current configuration.
     */
    private static JSONObject config() {
        JSONObject config = UniversalConfigManager.getInstance().getYmtConfigJsonObj("client_config");
        // An empty object in place of a missing section, so each getter falls back to its default.
        return config != null ? config : new JSONObject();
    }

    /** Whether chats offer recorded video. */
    public static boolean getVideoRecordSwitch() {
        return config().optBoolean("video_record_switch", false);
    }

    /** The page that explains the user identities, to which the caller adds its parameters. */
    public static String getIdentityUrl() {
        return config().optString("identity_url", "");
    }

    /** The app's service phone number. */
    public static String getYMT_TEL() {
        return config().optString("ymt_tel", "");
    }

    /** The customer ids of the official accounts. */
    public static HashSet<Long> getOfficalIds() {
        HashSet<Long> ids = new HashSet<>();
        JSONArray array = config().optJSONArray("offical_ids");
        for (int i = 0; array != null && i < array.length(); i++) {
            // optLong gives 0 for an entry that is not a number, so 0 can end up in the set.
            ids.add(array.optLong(i));
        }
        return ids;
    }
}
