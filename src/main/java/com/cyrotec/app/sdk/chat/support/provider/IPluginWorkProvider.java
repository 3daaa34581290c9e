package com.cyrotec.app.sdk.chat.support.provider;

/**
 * 插件工作 Provider
 */
public interface IPluginWorkProvider {
    /**
     * 记录插件工作
     */
    void recordPluginWork(int pluginId, long chatId, String customerServiceId, String pullMsgType, int sendOrReceive);

    /**
     * 是否启用插件
     */
    boolean isPluginEnabled(int pluginId);

    /**
     * 打开插件
     */
    void openPlugin(String getSelfId);
}
