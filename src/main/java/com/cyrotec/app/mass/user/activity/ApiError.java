package com.cyrotec.app.mass.user.activity;

/**
 * A failed request as the enterprise verification page reads it: the status (or HTTP code, 0 when
 * no answer came) and the message to show, in gsonObject.error_msg.
 */
public class ApiError {
    public final int status;
    public final ErrorBody gsonObject;

    public ApiError(int status, String message) {
        this.status = status;
        this.gsonObject = new ErrorBody();
        // A null message becomes a generic text with the status. Status 0 gives "请求失败(0)".
        this.gsonObject.error_msg = message != null ? message : "请求失败(" + status + ")";
    }

    public static class ErrorBody {
        public String error_msg;
    }
}
