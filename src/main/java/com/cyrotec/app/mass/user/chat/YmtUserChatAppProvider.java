/*
 * Gives the chat SDK the hosting plugin app: the user id is the UserApp singleton's plugin package
 * name, and the plugin app is that same singleton.
 */
package com.cyrotec.app.mass.user.chat;

import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.sdk.chat.user.provider.IChatUserAppProvider;

/**
 * IM 对应的插件App信息
 */
public class YmtUserChatAppProvider implements IChatUserAppProvider {
    @Override
    public String getUserId() {
        return UserApp.getApp().getPluginPackageName();
    }

    @Override
    public YmtPluginApp getPluginApp() {
        return UserApp.getApp();
    }
}
