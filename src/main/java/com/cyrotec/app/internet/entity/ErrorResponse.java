package com.cyrotec.app.internet.entity;

/**
 * An error as a callback gets it: the response's status, or the HTTP code (0 when no answer came).
 */
public class ErrorResponse {
    private final int errcode;

    /**
     * For a status error, the YmtResponse status or -1. Otherwise the HTTP code.
     */
    public ErrorResponse(int errcode) {
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }
}
