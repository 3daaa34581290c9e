package com.cyrotec.app.plugin.common.api;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.YmtRequest;

/**
 * Bases of the pay service's requests: a payload that names the customer; each request class
 * names its own path.
 */
public class YMTPayApi {

    public static class BaseParam {
        public long customer_id;
    }

    public abstract static class BasePayRequest<T extends IAPIResponse> extends YmtRequest<T> {
        public BaseParam payload;
    }
}
