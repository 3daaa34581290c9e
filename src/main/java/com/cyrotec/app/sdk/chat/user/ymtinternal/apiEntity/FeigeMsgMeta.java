/*
 * Holds a single text content field for a message payload.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

public class FeigeMsgMeta {

    public String content;
}
