/*
 * Rewrites Intents whose target activity was not found so that certain activities resolve inside
 * the plugin: the component keeps its class name but gets the plugin's package name. Intents that
 * match no case, or have no component, come back unchanged.
 */
package com.cyrotec.app.mass.user;

import android.content.ComponentName;
import android.content.Intent;

import com.cyrotec.app.dynamicload.interfaces.IOnActivityNotFoundListener;

class UserApp$1 implements IOnActivityNotFoundListener {
    final UserApp app;

    UserApp$1(UserApp app) {
        this.app = app;
    }

    @Override
    public Intent onActivityNotFound(Intent intent) {
        // Without a component there is nothing to redirect, and this check keeps the class name
        // calls below from failing.
        if (intent != null && intent.getComponent() != null) {
            String pkgName = intent.getComponent().getPackageName();
            String claName = intent.getComponent().getClassName();
            if (com.cyrotec.app.mass.user.UserApp.getApp().getPackageName().equals(pkgName)
                    && "com.cmic.sso.sdk.activity.OAuthActivity".equals(claName)) {
                intent.setComponent(new ComponentName(com.cyrotec.app.mass.user.UserApp.getApp().getPluginPackageName(), claName));
            } else if (com.cyrotec.app.mass.user.UserApp.getApp().getPackageName().equals(pkgName)
                    && "com.cmic.sso.sdk.activity.LoginAuthActivity".equals(claName)) {
                intent.setComponent(new ComponentName(com.cyrotec.app.mass.user.UserApp.getApp().getPluginPackageName(), claName));
            } else if (claName.startsWith("com.aliyun.aliyunface.ui")) { //阿里云实人认证
                intent.setComponent(new ComponentName(com.cyrotec.app.mass.user.UserApp.getApp().getPluginPackageName(), claName));
            }
        }
        return intent;
    }
}
