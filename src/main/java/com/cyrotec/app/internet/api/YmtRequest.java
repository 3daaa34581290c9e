package com.cyrotec.app.internet.api;

/**
 * A request whose answer is parsed into T; the class names its path with {@link Post}.
 */
public abstract class YmtRequest<T extends IAPIResponse> extends APIBaseRequest {
}
