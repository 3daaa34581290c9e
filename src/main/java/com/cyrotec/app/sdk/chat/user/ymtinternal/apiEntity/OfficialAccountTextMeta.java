/*
 * Carries only a target_url for an official account message.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity;

/**
 * 官方消息
 *
 */

public class OfficialAccountTextMeta {
    public String target_url;
}
