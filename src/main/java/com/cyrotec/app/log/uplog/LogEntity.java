package com.cyrotec.app.log.uplog;

/** One log entry for {@link UpLogManager}: its type, message, detail and time in seconds. */
public class LogEntity {
    public final String type;
    public final String message;
    public final String detail;
    public final long time;

    public LogEntity(String type, String message, String detail, long time) {
        this.type = type;
        this.message = message;
        this.detail = detail;
        this.time = time;
    }

    @Override
    public String toString() {
        // A null detail drops the parentheses. Time 60, type "net", message "timeout" and detail
        // "dns" give "60 net: timeout (dns)".
        return time + " " + type + ": " + message + (detail == null ? "" : " (" + detail + ")");
    }
}
