package com.cyrotec.app.sdk.chat.base.logger;

/**
 * A tagged logger of the chat SDK, made by YmtBaseChatSdkHolder's logger factory.
 */
public interface ILogger {
    /**
     * A debug line under the logger's tag.
     */
    void d(String message);

    /** A local information line. */
    void localI(String message);

    /** A warning kept with the traces, with its details. */
    void loggerTraceW(String message, String... details);
}
