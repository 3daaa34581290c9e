package com.cyrotec.app.internet.api;

import com.cyrotec.app.internet.entity.ErrorResponse;

import org.apache.http.Header;

/**
 * The usual callback, run on the main thread. A parsed response reaches
 * completedResponse(request, response), whether or not its status is an error; no response
 * (no answer, an HTTP error, a body that is not the response) reaches failedResponse. Subclasses
 * override the form they need: the response typed or not, onResponse, or onSuccess / onError,
 * which split by the status.
 */
public class APICallback<T> implements IAPICallback<T> {

    @Override
    public void receivedResponse(IAPIRequest request, DataResponse response) {
    }

    @Override
    public void completedResponse(IAPIRequest request, DataResponse response) {
        // success only means a response was parsed. Its status is judged later, so a status error
        // still takes this path.
        if (response.success) {
            completedResponse(request, response.responseData);
        } else {
            failedResponse(response.statusCode, response.content, response.headers);
        }
    }

    @SuppressWarnings("unchecked")
    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        completedResponse(request, (T) response);
    }

    public void completedResponse(IAPIRequest request, T response) {
        // T must be an IAPIResponse type, or this cast fails.
        IAPIResponse parsed = (IAPIResponse) response;
        // A null response counts as an error.
        boolean error = parsed == null || parsed.isStatusError();
        // Both overloads of each hook are called, so a subclass may override either form.
        onResponse(response);
        onResponse(new XMNetResponse<T>(response, !error));
        if (error) {
            // -1 when the response isn't a YmtResponse.
            int status = parsed instanceof YmtResponse ? ((YmtResponse) parsed).getStatus() : -1;
            onError(request instanceof APIBaseRequest ? (APIBaseRequest) request : null, new ErrorResponse(status));
            onError(status, null);
        } else {
            onSuccess(request instanceof APIBaseRequest ? (APIBaseRequest) request : null, response);
            onSuccess(response);
        }
    }

    public void failedResponse(int statusCode, String message, Header[] headers) {
        // statusCode is the HTTP code, 0 when no answer came. message is the body or the exception
        // text.
        onResponse(new XMNetResponse<T>(null, false));
        onError(null, new ErrorResponse(statusCode));
        onError(statusCode, message);
    }

    public void onResponse(T response) {
    }

    public void onResponse(XMNetResponse<T> response) {
    }

    public void onSuccess(APIBaseRequest request, T response) {
    }

    public void onSuccess(T response) {
    }

    public void onError(APIBaseRequest request, ErrorResponse errorResponse) {
    }

    public void onError(int status, String error) {
    }
}
