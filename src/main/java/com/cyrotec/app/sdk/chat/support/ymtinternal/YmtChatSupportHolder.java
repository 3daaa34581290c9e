/*
 * A single holder, shared across the process, for the provider implementations in a
 * YmtChatSupportConfig. It is created lazily with double-checked locking. init copies each
 * provider from the config into a field, and the getters return those fields. Before init runs,
 * every getter returns null. Calling init again replaces all seven providers with the new config's
 * values.
 */
package com.cyrotec.app.sdk.chat.support.ymtinternal;

import com.cyrotec.app.sdk.chat.support.YmtChatSupportConfig;
import com.cyrotec.app.sdk.chat.support.provider.IConfigProvider;
import com.cyrotec.app.sdk.chat.support.provider.IImageLoaderProvider;
import com.cyrotec.app.sdk.chat.support.provider.IPluginWorkProvider;
import com.cyrotec.app.sdk.chat.support.provider.IStatServiceProvider;
import com.cyrotec.app.sdk.chat.support.provider.ISupportToolsProvider;
import com.cyrotec.app.sdk.chat.support.provider.ISysTipsViewProvider;
import com.cyrotec.app.sdk.chat.support.provider.IUserInfoProvider;

/**
 * 聊天组件持有者（单例模式），保存配置中传入的各 Provider
 */
public class YmtChatSupportHolder {

    /**
     * Marked volatile so that a thread passing the null check without the lock sees a fully
     * constructed instance.
     */
    private static volatile YmtChatSupportHolder instance;

    private IImageLoaderProvider imageLoaderProvider;
    private IConfigProvider configProvider;
    private IUserInfoProvider userInfoProvider;
    private IPluginWorkProvider pluginWorkProvider;
    private IStatServiceProvider statServiceProvider;
    private ISupportToolsProvider supportToolsProvider;
    private ISysTipsViewProvider sysTipsViewProvider;

    public static YmtChatSupportHolder getInstance() {
        if (instance == null) {
            synchronized (YmtChatSupportHolder.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new YmtChatSupportHolder();
                }
            }
        }
        return instance;
    }



    /**
     * A null config throws NullPointerException. A provider left null in the config stays null
     * here, so callers of the getters must handle null.
     */
    public void init(YmtChatSupportConfig config) {
        imageLoaderProvider = config.getImageLoaderProvider();
        configProvider = config.getConfigProvider();
        userInfoProvider = config.getUserInfoProvider();
        pluginWorkProvider = config.getPluginWorkProvider();
        statServiceProvider = config.getStatServiceProvider();
        supportToolsProvider = config.getSupportToolsProvider();
        sysTipsViewProvider = config.getSysTipsViewProvider();
    }
    public IImageLoaderProvider getImageLoaderProvider() {
        return imageLoaderProvider;
    }
    public IConfigProvider getConfigProvider() { return configProvider; }

    public IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public IPluginWorkProvider getPluginWorkProvider() {
        return pluginWorkProvider;
    }

    public IStatServiceProvider getStatServiceProvider() {
        return statServiceProvider;
    }

    public ISupportToolsProvider getSupportToolsProvider() {
        return supportToolsProvider;
    }
    public ISysTipsViewProvider getSysTipsViewProvider() {
        return sysTipsViewProvider;
    }
}
