/*
 * Checks whether the RTC plugin is loaded. If it is not, the check opens the lazy plugin loading
 * page with the caller's request code and returns false, so the caller stops and waits for that
 * page to finish. It returns true when the plugin is already present.
 */
package com.cyrotec.app.mass.user.util;

import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;

/**
 * Rtc工具类
 *
 */

public class RtcUtil {
    /***
     * 判断rtc模块是否加载
     * @param requestCode 请求码
     * @return true-模块已经加载
     */
    public static boolean ensureRtcPluginLoaded(int requestCode) {
        if (PluginManager.getInstance().getPlugin("com.cyrotec.app.mass.rtc") == null) {
            PluginWorkHelper.go2LazyPluginLoadPage("com.cyrotec.app.mass.rtc", "视频通话模块正在加载, 请稍候...", requestCode);
            return false; //稍等一下
        }
        return true; //继续
    }
}
