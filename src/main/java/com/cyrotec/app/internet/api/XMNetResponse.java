package com.cyrotec.app.internet.api;

/**
 * A response with whether the exchange succeeded: it arrived and its status is no error.
 */
public class XMNetResponse<T> {
    private final T content;
    private final boolean successful;

    /**
     * successful may be false while content is set: the response arrived but its status is an
     * error.
     */
    public XMNetResponse(T content, boolean successful) {
        this.content = content;
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getContent() {
        return content;
    }
}
