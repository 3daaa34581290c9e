package com.cyrotec.app.sdk.chat.support;

import com.cyrotec.app.sdk.chat.support.ymtinternal.YmtChatSupportHolder;

/**
 * Entry of the chat support code: the host app sets its config here, and the support code reads
 * the providers from YmtChatSupportHolder.
 */
public class YmtChatSupportManager {
    private static final YmtChatSupportManager INSTANCE = new YmtChatSupportManager();

    public static YmtChatSupportManager getInstance() {
        return INSTANCE;
    }

    /**
     * The providers are read from YmtChatSupportHolder, so set the config before any support code
     * asks for them.
     */
    public void setConfig(YmtChatSupportConfig config) {
        YmtChatSupportHolder.getInstance().init(config);
    }
}
