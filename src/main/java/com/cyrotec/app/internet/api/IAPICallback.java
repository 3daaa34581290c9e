package com.cyrotec.app.internet.api;

/**
 * Told of a finished exchange on the main thread: receivedResponse first, then completedResponse.
 */
public interface IAPICallback<T> {
    void receivedResponse(IAPIRequest request, DataResponse response);

    /**
     * Called right after receivedResponse, with the same response object.
     */
    void completedResponse(IAPIRequest request, DataResponse response);
}
