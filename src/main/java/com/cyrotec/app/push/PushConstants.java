package com.cyrotec.app.push;

/** Ids of the platform's own accounts in chat. */
public class PushConstants {
    /** The official service account, used when the client config names none. */
    public static final long DEFAULT_OFFICIAL_ID = 1607254L;
    /**
     * Defined as DEFAULT_OFFICIAL_ID, so it changes whenever that does.
     */
    public static final long OFFICIAL_SERVICE_UID = DEFAULT_OFFICIAL_ID;
    /** The account that sends the daily recommendations. */
    public static final long DAILY_RECOMMEND_UID = 1607256L;
}
