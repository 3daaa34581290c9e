package com.cyrotec.app.internet.api;

import org.apache.http.Header;

/**
 * What one exchange gave: the parsed response when one arrived (success), else the HTTP code
 * (0 when none arrived), the body or error text, and the headers.
 */
public class DataResponse {
    public final boolean success;
    public final IAPIResponse responseData;
    public final int statusCode;
    public final String content;
    public final Header[] headers;

    /**
     * API builds success only with a parsed response. On failure, responseData is null.
     */
    public DataResponse(boolean success, IAPIResponse responseData, int statusCode, String content, Header[] headers) {
        this.success = success;
        this.responseData = responseData;
        this.statusCode = statusCode;
        this.content = content;
        this.headers = headers;
    }
}
