package com.cyrotec.app.sdk.chat.support.provider;

/**
 * 用户信息提供者接口，由宿主 App 实现。
 */
public interface IUserInfoProvider {

    /**
     * 获取当前用户头像
     *
     * @return 头像地址
     */
    String getSelfIcon();
}
