/*
 * Process-wide holder for the contract, preferences and app providers taken from a
 * YmtUserChatConfig. The getters return null until init is called, and a later init replaces all
 * three providers.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal;

import com.cyrotec.app.sdk.chat.user.YmtUserChatConfig;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserAppProvider;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserContractProvider;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserPreferencesProvider;

/**
 * Singleton holder for the user chat providers.
 */
public class YmtUserChatHolder {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile YmtUserChatHolder instance;
    private IChatUserContractProvider contractProvider;
    private IChatUserPreferencesProvider preferencesProvider;
    private IChatUserAppProvider appProvider;

    private YmtUserChatHolder() {

    }

    public static YmtUserChatHolder getInstance() {
        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (YmtUserChatHolder.class) {
                if (instance == null) {
                    instance = new YmtUserChatHolder();
                }
            }
        }
        return instance;
    }

    public void init(YmtUserChatConfig chatConfig) {
        this.contractProvider = chatConfig.getContractProvider();
        this.preferencesProvider = chatConfig.getPreferencesProvider();
        this.appProvider = chatConfig.getAppProvider();
    }

    public IChatUserContractProvider getContractProvider() {
        return contractProvider;
    }

    public IChatUserPreferencesProvider getPreferencesProvider() {
        return preferencesProvider;
    }

    public IChatUserAppProvider getAppProvider() {
        return appProvider;
    }
}
