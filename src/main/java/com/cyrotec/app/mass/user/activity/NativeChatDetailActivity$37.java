/*
 * Permission callback for sending recorded media. Once permission is granted, it closes the input
 * panels, logs a click statistic and opens the media picker: pictures and video allowed, gallery
 * disallowed, a max record time of 8 and source chat. The denial callbacks do nothing.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.view.UpLoadMediaView;
import com.cyrotec.app.stat.StatServiceUtil;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatDetailActivity$37 implements PermissionPluglnUtil.PermissionCallback {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$37(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onGranted() {
        AppMethodBeat.i(18345);
        NativeChatDetailActivity.closeInputPanels(activity);
        StatServiceUtil.trackEvent("native_chat_page", "click", "send_media_record", "", "");
        // Any exception from starting the picker is logged and printed, so onGranted itself does
        // not throw it.
        try {
            PluginWorkHelper.startMediaPick(new UpLoadMediaView.Builder().setMax_record_time(8).setHas_video(true).setHas_pic(true).setAllow_gallery(false).setSource("chat"));
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        AppMethodBeat.o(18345);
    }

    public void onDenied() {
    }

    public void onDeniedForever() {
    }
}
