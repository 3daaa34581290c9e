/*
 * Permission callback for the voice/text toggle. Once permission is granted, it logs a statistic,
 * flips isTextType and refreshes the input mode. Switching to text makes the message input
 * focusable and focused, requests the soft keyboard when an input manager exists, and schedules an
 * input layout update 200 ms later on the shared main handler.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatDetailActivity$39 implements PermissionPluglnUtil.PermissionCallback {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$39(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onGranted() {
        AppMethodBeat.i(33153);
        StatServiceUtil.trackEvent("native_chat_page", "click", "audio_switch", "", "");
        activity.isTextType = !activity.isTextType;
        if (activity.isTextType) {
            activity.messageInput.setFocusable(true);
            activity.messageInput.setFocusableInTouchMode(true);
            activity.messageInput.requestFocus();
            if (activity.mImm != null) {
                activity.mImm.showSoftInput(activity.messageInput, 0);
            }
            NativeChatDetailActivity.mainHandler.postDelayed(new NativeChatDetailActivity$39$1(this), 200);
        }
        // This runs in both directions, immediately after any focus and keyboard changes and
        // before the delayed layout update fires.
        NativeChatDetailActivity.refreshInputMode(activity);
        AppMethodBeat.o(33153);
    }

    public void onDenied() {
    }

    public void onDeniedForever() {
    }
}
