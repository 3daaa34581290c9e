/*
 * Forwards the chat framework's plugin requests to app helpers: plugin availability is checked
 * through RtcUtil, while starting an RTC call and opening a plugin URL are passed unchanged to
 * PluginWorkHelper.
 */
package com.cyrotec.app.sdk.chat.user.support;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.sdk.chat.support.provider.IPluginWorkProvider;
import com.cyrotec.app.sdk.chat.user.ymtinternal.utils.RtcUtil;

public class YmtPluginWorkProvider implements IPluginWorkProvider {
    @Override
    public boolean isPluginEnabled(int pluginId) {
        return RtcUtil.checkRtcPluginLoaded(pluginId);
    }

    @Override
    public void startRtcCall(int chatType, long targetId, String name, String avatar, int requestCode) {
        PluginWorkHelper.goRtc(chatType, targetId, name, avatar, requestCode);
    }

    @Override
    public void openPlugin(String url) {
        PluginWorkHelper.jump(url);
    }
}
