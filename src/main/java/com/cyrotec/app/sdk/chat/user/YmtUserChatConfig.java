/*
 * Holds the three user-side providers (contract, preferences and app) and is built through the
 * nested Builder. Builder setters return the builder so calls can chain, and build copies the
 * current values into a new config, so later builder changes don't affect a config already built.
 * No provider is required: any one left unset stays null and its getter returns null.
 */
package com.cyrotec.app.sdk.chat.user;

import com.cyrotec.app.sdk.chat.user.provider.IChatUserAppProvider;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserContractProvider;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserPreferencesProvider;

public class YmtUserChatConfig {
    private final IChatUserContractProvider contractProvider;
    private final IChatUserPreferencesProvider preferencesProvider;
    private final IChatUserAppProvider appProvider;

    /**
     * The constructor is private, so instances come only from Builder.build.
     */
    private YmtUserChatConfig(Builder builder) {
        this.contractProvider = builder.contractProvider;
        this.preferencesProvider = builder.preferencesProvider;
        this.appProvider = builder.appProvider;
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

    public static Builder builder(){
        return new Builder();
    }

    public final static class Builder {
        private IChatUserContractProvider contractProvider;
        private IChatUserPreferencesProvider preferencesProvider;
        private IChatUserAppProvider appProvider;

        public Builder setContractProvider(IChatUserContractProvider contractProvider) {
            this.contractProvider = contractProvider;
            return this;
        }

        public Builder setPreferencesProvider(IChatUserPreferencesProvider preferencesProvider) {
            this.preferencesProvider = preferencesProvider;
            return this;
        }

        public Builder setAppProvider(IChatUserAppProvider appProvider) {
            this.appProvider = appProvider;
            return this;
        }

        /**
         * Each call creates a separate config, so one builder can produce several configs with
         * different settings.
         */
        public YmtUserChatConfig build() {
            return new YmtUserChatConfig(this);
        }
    }
}
