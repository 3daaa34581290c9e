/*
 * Acts as the process-wide entry point that wires the chat support layer with this module's
 * provider implementations and then passes the caller's config to the internal user holder.
 * getInstance uses double-checked locking on a volatile field, so only one instance is created
 * even when threads race. Each init call builds a fresh set of providers and installs them before
 * initializing the holder.
 */
package com.cyrotec.app.sdk.chat.user;

import com.cyrotec.app.sdk.chat.support.YmtChatSupportConfig;
import com.cyrotec.app.sdk.chat.support.YmtChatSupportManager;
import com.cyrotec.app.sdk.chat.user.support.YmtConfigProvider;
import com.cyrotec.app.sdk.chat.user.support.YmtImageLoaderProvider;
import com.cyrotec.app.sdk.chat.user.support.YmtPluginWorkProvider;
import com.cyrotec.app.sdk.chat.user.support.YmtStatServiceProvider;
import com.cyrotec.app.sdk.chat.user.support.YmtSupportToolsProvider;
import com.cyrotec.app.sdk.chat.user.support.YmtSysTipsViewProvider;
import com.cyrotec.app.sdk.chat.user.support.YmtUserInfoProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.YmtUserChatHolder;

public class YmtUserChatManager {
    /**
     * The volatile field makes the fully constructed instance visible to threads that read it
     * outside the lock.
     */
    private static volatile YmtUserChatManager instance;

    private YmtUserChatManager() {
    }

    public static YmtUserChatManager getInstance() {
        if (instance == null) {
            synchronized (YmtUserChatManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new YmtUserChatManager();
                }
            }
        }
        return instance;
    }

    private void initSupport() {
        // Every call creates new provider objects and replaces the support manager's config.
        final YmtChatSupportConfig config = YmtChatSupportConfig.builder()
                .setConfigProvider(new YmtConfigProvider())
                .setImageLoaderProvider(new YmtImageLoaderProvider())
                .setPluginWorkProvider(new YmtPluginWorkProvider())
                .setStatServiceProvider(new YmtStatServiceProvider())
                .setSupportToolsProvider(new YmtSupportToolsProvider())
                .setUserInfoProvider(new YmtUserInfoProvider())
                .setSysTipsViewProvider(new YmtSysTipsViewProvider())
                .build();
        YmtChatSupportManager.getInstance().setConfig(config);
    }

    public void init(YmtUserChatConfig config) {
        // The support config is installed before the holder receives the user config.
        initSupport();
        YmtUserChatHolder.getInstance().init(config);
    }
}
