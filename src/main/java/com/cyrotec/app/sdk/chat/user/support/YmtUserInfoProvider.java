package com.cyrotec.app.sdk.chat.user.support;

import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.sdk.chat.support.provider.IUserInfoProvider;

/**
 * Supplies the current user's avatar from the app's user info manager.
 */
public class YmtUserInfoProvider implements IUserInfoProvider {

    @Override
    public String getSelfIcon() {
        return UserInfoManager.getInstance().getAvatarUrl();
    }
}
