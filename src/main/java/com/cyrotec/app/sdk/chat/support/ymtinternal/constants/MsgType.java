/*
 * A source-retained annotation that holds int message-type codes. Every tip code is exactly 1000
 * above a call code, for example 2002 and 1002, or 2100 and 1100. CALL_RESULT (1023) has no tip
 * code of its own.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1000~1999 用于发起 webRtc，协商、挂断等功能
 * 2000~2999 用于提示
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MsgType {

    int CALL_REQUEST = 1002;
    int CALL_ACCEPT = 1003;
    int CALL_REJECT = 1005;
    int CALL_CANCEL = 1006;
    int CALL_BUSY = 1010;
    int CALL_TIMEOUT = 1011;
    int CALL_HANGUP = 1015;
    int CALL_ERROR = 1017;
    int CALL_STATE = 1100;
    int CALL_RESULT = 1023;

    int CHAT_TIPS_A = 2002;
    int CHAT_TIPS_B = 2003;
    int CHAT_TIPS_C = 2005;
    int CHAT_TIPS_D = 2006;
    int CHAT_TIPS_E = 2010;
    int CHAT_TIPS_F = 2011;
    int CHAT_TIPS_G = 2015;
    int CHAT_TIPS_H = 2017;
    int CHAT_TIPS_STATE = 2100;
}
