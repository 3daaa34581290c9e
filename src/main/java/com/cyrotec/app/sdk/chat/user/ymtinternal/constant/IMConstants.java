/*
 * String keys and one int flag shared inside the SDK, all kept as compile-time constants.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.constant;

/**
 * 用于整理SDK内的常量
 */

public class IMConstants {
    public static final String AUTO_REPLY_CONTENT_KEY = "key_auto_reply_content";
    public static final String POSITION_KEY="key_position";
    public static final int DEFAULT_FLAG=1;//"为默认的item"
}
