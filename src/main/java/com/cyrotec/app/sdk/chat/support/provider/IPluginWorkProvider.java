package com.cyrotec.app.sdk.chat.support.provider;

/**
 * 插件工作 Provider
 */
public interface IPluginWorkProvider {
    /**
     * Starts an audio or video call (chatType) with the peer; requestCode answers the caller.
     */
    void startRtcCall(int chatType, long targetId, String name, String avatar, int requestCode);

    /**
     * 是否启用插件
     */
    boolean isPluginEnabled(int pluginId);

    /**
     * 打开插件
     */
    void openPlugin(String url);
}
