/*
 * Shared integer and string constants for the chat support code.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.constants;

public class Constants {

    public static final int SOURCE_ID_A = 5873;
    public static final int SOURCE_ID_B = 3769;
    public static final int SOURCE_ID_C = 7597;

    public static final String FUNCTION_TYPE = "function";
    public static final int RETRY_COUNT= 17;
    public static final int SAMPLE_RATE_TYPE = 23;
    public static final int CODE_24 = 24;
    public static final int ERROR_CODE = -404;
    public static final int MAX_RECORD_SECONDS = 60;
    public static final int MAX_CALL_SECONDS = 180;

    public static final int MIN_RECORD_SECONDS = 15;

    public static final int CODE_102 = 102;
    /**
     * Matches the AMR output format that MultimediaUtil.startRecording sets on the recorder.
     */
    public static final String AUDIO_SUFFIX = ".amr";
    public static final int MILLIS_PER_SECOND = 1000;

}
