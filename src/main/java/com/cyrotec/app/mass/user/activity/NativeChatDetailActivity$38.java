/*
 * Permission callback for sending a location. Once permission is granted, it closes the input
 * panels, records two statistics events, shows a progress dialog and starts the map-location
 * picker for a result with request code 110. The denial callbacks do nothing.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatDetailActivity$38 implements PermissionPluglnUtil.PermissionCallback {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$38(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onGranted() {
        AppMethodBeat.i(18933);
        NativeChatDetailActivity.closeInputPanels(activity);
        StatServiceUtil.trackEvent("native_chat_location", "", "", "", "");
        StatServiceUtil.trackEvent("native_chat_page", "click", "send_location", "", "");
        DialogHelper.showProgressDialog(activity, "获取地理位置");
        PluginWorkHelper.jumpForResult("select_map_location", 110);
        AppMethodBeat.o(18933);
    }

    public void onDenied() {
    }

    public void onDeniedForever() {
    }
}
