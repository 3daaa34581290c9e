/*
 * Supplies the plugin app object and a user ID string to callers.
 */
package com.cyrotec.app.sdk.chat.user.provider;

import com.cyrotec.app.plugin.common.YmtPluginApp;

public interface IChatUserAppProvider {


    YmtPluginApp getPluginApp();

    String getUserId();

}
