/*
 * Groups the two auto-reply type ints; with SOURCE retention the annotation itself is not kept in
 * class files.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于自动回复设置
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AutoReplyType {

    int AUTO_REPLY_TYPE_1 = 1;
    int AUTO_REPLY_TYPE_2 = 2;
}
