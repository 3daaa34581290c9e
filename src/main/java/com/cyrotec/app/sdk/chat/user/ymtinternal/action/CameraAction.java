/*
 * Opens the app's media capture screen from the chat panel. It hides the panel and the soft
 * keyboard and records a click statistic. It then starts a pick that allows photos and videos with
 * a maximum record time of 30 but does not allow the gallery.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.action;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

public class CameraAction extends BaseAction {

    public CameraAction(String actionName) {
        super(actionName);
    }

    @Override
    public void execute2() {
        hidePanel();

        IActionProvider provider = getProvider();
        if (provider != null) {
            provider.hideSoftInput();
        }

        StatServiceUtil.trackEvent("native_chat_page", "click", "send_media_record", "", "");

        // Failures when starting the pick are logged and printed rather than thrown, and the panel
        // stays hidden.
        try {
            PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder()
                    .setMax_record_time(30)
                    .setHas_video(true)
                    .setHas_pic(true)
                    .setAllow_gallery(false)
                    .setSource("chat"));
        } catch (Exception e) {
            LocalLog.log(e, "com/ymt360/app/sdk/chat/user/ymtinternal/action/CameraAction");
            e.printStackTrace();
        }
    }
}
