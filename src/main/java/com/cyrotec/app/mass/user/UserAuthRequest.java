/*
 * Binds requests returning `T` to the plugin name "user_auth" and version 1 on top of
 * YmtPluginRequest.
 */
package com.cyrotec.app.mass.user;

import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.plugin.common.YmtPluginRequest;

/**
 * 统一私有封装
 * @param <T>
 */
public class UserAuthRequest<T extends IAPIResponse> extends YmtPluginRequest<T> {

    @Override
    public String getPluginName() {
        return "user_auth";
    }

    @Override
    public int getPluginVersion() {
        return 1;
    }
}
