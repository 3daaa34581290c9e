package com.cyrotec.app.plugin.common.entity;

/**
 * Ids of the messages posted on the bus.
 */
public class MsgIds {
    /**
     * Listeners match on this string value, so it must not change.
     */
    public static final String WX_LOGIN_SUCCESA = "wx_login_success";
}
