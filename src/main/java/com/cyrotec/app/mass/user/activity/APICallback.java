package com.cyrotec.app.mass.user.activity;

/**
 * The client's callback with the error handed on as an {@link ApiError}, for the pages of this
 * package that take it that way.
 */
public class APICallback<T> extends com.cyrotec.app.internet.api.APICallback<T> {

    @Override
    public void onError(int status, String error) {
        // Every (status, error) failure is routed to onError(ApiError), which does nothing unless
        // overridden.
        onError(new ApiError(status, error));
    }

    public void onError(ApiError error) {
    }
}
