/*
 * Holds the seven providers that the chat support code reads, one per field, filled through the
 * nested Builder. The Builder creates a single config up front, each setter writes one provider
 * into it and returns the builder so calls chain, and build hands back that same object. A
 * provider never set stays null, and each getter returns the stored provider as is, with no
 * default.
 */
package com.cyrotec.app.sdk.chat.support;

import com.cyrotec.app.sdk.chat.support.provider.IConfigProvider;
import com.cyrotec.app.sdk.chat.support.provider.IImageLoaderProvider;
import com.cyrotec.app.sdk.chat.support.provider.IPluginWorkProvider;
import com.cyrotec.app.sdk.chat.support.provider.IStatServiceProvider;
import com.cyrotec.app.sdk.chat.support.provider.ISupportToolsProvider;
import com.cyrotec.app.sdk.chat.support.provider.ISysTipsViewProvider;
import com.cyrotec.app.sdk.chat.support.provider.IUserInfoProvider;

/**
 * The providers that the chat support code reads, built once by the host app with builder().
 */
public class YmtChatSupportConfig {
    private IConfigProvider configProvider;
    private IImageLoaderProvider imageLoaderProvider;
    private IPluginWorkProvider pluginWorkProvider;
    private IStatServiceProvider statServiceProvider;
    private ISupportToolsProvider supportToolsProvider;
    private IUserInfoProvider userInfoProvider;
    private ISysTipsViewProvider sysTipsViewProvider;

    /**
     * Private so a config can only come from a Builder, which, being nested, writes the private
     * fields directly.
     */
    private YmtChatSupportConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public IConfigProvider getConfigProvider() {
        return configProvider;
    }

    public IImageLoaderProvider getImageLoaderProvider() {
        return imageLoaderProvider;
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

    public IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public ISysTipsViewProvider getSysTipsViewProvider() {
        return sysTipsViewProvider;
    }

    public static final class Builder {
        /**
         * Each Builder owns exactly one config, and build returns this object itself rather than a
         * copy, so a setter called after build still changes the config already handed out, and
         * two build calls yield the same instance.
         */
        private final YmtChatSupportConfig config = new YmtChatSupportConfig();

        public Builder setConfigProvider(IConfigProvider provider) {
            // A later call replaces the earlier provider; passing null is accepted and makes the
            // getter return null.
            config.configProvider = provider;
            return this;
        }

        public Builder setImageLoaderProvider(IImageLoaderProvider provider) {
            config.imageLoaderProvider = provider;
            return this;
        }

        public Builder setPluginWorkProvider(IPluginWorkProvider provider) {
            config.pluginWorkProvider = provider;
            return this;
        }

        public Builder setStatServiceProvider(IStatServiceProvider provider) {
            config.statServiceProvider = provider;
            return this;
        }

        public Builder setSupportToolsProvider(ISupportToolsProvider provider) {
            config.supportToolsProvider = provider;
            return this;
        }

        public Builder setUserInfoProvider(IUserInfoProvider provider) {
            config.userInfoProvider = provider;
            return this;
        }

        public Builder setSysTipsViewProvider(ISysTipsViewProvider provider) {
            config.sysTipsViewProvider = provider;
            return this;
        }

        public YmtChatSupportConfig build() {
            return config;
        }
    }
}
