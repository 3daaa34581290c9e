package com.cyrotec.app.plugin.common;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of a plug-in: it posts the plug-in's name and version beside its own fields.
 */
public abstract class YmtPluginRequest<T extends IAPIResponse> extends YmtRequest<T> {

    public abstract String getPluginName();

    public abstract int getPluginVersion();

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Put after the base fields, so these keys replace any same-named key the base object
        // already holds.
        json.put("plugin_name", getPluginName());
        json.put("plugin_version", getPluginVersion());
        return json;
    }
}
