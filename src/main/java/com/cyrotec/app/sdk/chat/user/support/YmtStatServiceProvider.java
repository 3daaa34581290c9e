/*
 * Routes chat statistics events to StatServiceUtil.trackEvent, using the five-argument overload
 * for detailed events and the three-argument one otherwise, with all arguments passed through
 * unchanged.
 */
package com.cyrotec.app.sdk.chat.user.support;

import com.cyrotec.app.sdk.chat.support.provider.IStatServiceProvider;
import com.cyrotec.app.stat.StatServiceUtil;

public class YmtStatServiceProvider implements IStatServiceProvider {
    @Override
    public void onStatEventDetailed(String pageId, String actionType, String actionObj, String param1, String param2) {
        StatServiceUtil.trackEvent(pageId, actionType, actionObj, param1, param2);
    }

    @Override
    public void onStatEvent(String pageId, String actionType, String actionObj) {
        StatServiceUtil.trackEvent(pageId, actionType, actionObj);
    }
}
