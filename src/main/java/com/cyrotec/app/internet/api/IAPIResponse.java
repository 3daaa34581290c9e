package com.cyrotec.app.internet.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response: fills itself from the server's JSON and tells whether its status is an error.
 */
public interface IAPIResponse {
    /**
     * API calls this once, on a fresh instance made by the no-argument constructor.
     */
    void populateUsingJSONObject(JSONObject jsonObject) throws JSONException;

    boolean isStatusError();

    IAPIObject commonResponseData();
}
