package com.cyrotec.app.internet.api;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the request classes: their fields are posted as JSON, with no binary body.
 */
public abstract class APIBaseRequest implements IAPIRequest {

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Gson serializes the runtime class's fields by name, and the result is re-parsed into an
        // org.json object.
        return new JSONObject(new Gson().toJson(this));
    }

    @Override
    public byte[] getPostBlob() {
        return null;
    }
}
