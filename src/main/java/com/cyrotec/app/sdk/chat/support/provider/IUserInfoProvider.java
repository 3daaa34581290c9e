package com.cyrotec.app.sdk.chat.support.provider;

/**
 * 用户信息提供者接口，由宿主 App 实现。
 */
public interface IUserInfoProvider {

    /**
     * 获取当前用户名称
     *
     * @return 用户名称
     */
    String getUserName();
}
