/*
 * Permission callback behind the audio/text input switch. On grant it records a click event and
 * flips isTextType. When the result is text mode, it focuses messageInput, shows the soft keyboard
 * if mImm is set and scrolls to the bottom after 200 ms. updateInputMode then runs in both modes.
 * Denial leaves the mode unchanged.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.permission.utils.PermissionPluglnUtil;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatDetailActivity$11 implements PermissionPluglnUtil.PermissionCallback {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$11(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGranted() {
        StatServiceUtil.trackEvent("native_chat_page", "click", "audio_switch", "", "");
        // The flag is toggled before the branch, so the check below sees the new mode, where true
        // means text input.
        this.this$0.isTextType = !this.this$0.isTextType;
        if (this.this$0.isTextType) {
            this.this$0.messageInput.setFocusable(true);
            this.this$0.messageInput.setFocusableInTouchMode(true);
            this.this$0.messageInput.requestFocus();
            if (this.this$0.mImm != null) {
                this.this$0.mImm.showSoftInput(this.this$0.messageInput, 0);
            }
            NativeChatDetailActivity.uiHandler.postDelayed(() -> this.this$0.go2Bottom(), 200L);
        }
        this.this$0.updateInputMode();
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onNeverAskAgain() {
    }
}
