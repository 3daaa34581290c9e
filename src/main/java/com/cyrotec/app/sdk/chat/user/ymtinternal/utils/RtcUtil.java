/*
 * Reports whether the plugin com.cyrotec.app.mass.rtc is loaded; when it is not, opens the lazy
 * plugin loading page with the given request code and returns false.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.utils;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

public class RtcUtil {
    /**
     * 检查 rtc 插件是否已加载, 未加载时跳转到加载页.
     */
    public static boolean checkRtcPluginLoaded(int requestCode) {
        if (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.rtc") == null) {
            PluginWorkHelper.go2LazyPluginLoadPage("com.cyrotec.app.mass.rtc", "视频通话模块正在加载, 请稍候...", requestCode);
            return false;
        }

        return true;
    }
}
