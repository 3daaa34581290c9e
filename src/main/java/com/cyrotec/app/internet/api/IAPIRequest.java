package com.cyrotec.app.internet.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request: the JSON it posts, and a binary body sent beside it, or null for none.
 */
public interface IAPIRequest {
    JSONObject toJSONObject() throws JSONException;

    /**
     * A non-null value makes API post multipart, with the JSON as one part.
     */
    byte[] getPostBlob();
}
