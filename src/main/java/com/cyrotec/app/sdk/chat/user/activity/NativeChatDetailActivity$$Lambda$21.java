/*
 * Serves as the confirm callback of an InputDialogBuild dialog. It passes the captured activity,
 * the dialog and the entered string to NativeChatDetailActivity.lambda$showInputDialog$37.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import com.cyrotec.app.plugin.common.ui.dialog.InputDialogBuild;

final class NativeChatDetailActivity$$Lambda$21 implements InputDialogBuild.OnConfirmListener {
    private final NativeChatDetailActivity activity;

    private NativeChatDetailActivity$$Lambda$21(NativeChatDetailActivity nativeChatDetailActivity) {
        this.activity = nativeChatDetailActivity;
    }

    public static InputDialogBuild.OnConfirmListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity) {
        return new NativeChatDetailActivity$$Lambda$21(nativeChatDetailActivity);
    }

    /**
     * The dialog and string are passed exactly as received, with no null or empty check at this
     * point.
     */
    public void onConfirm(InputDialogBuild inputDialogBuild, String str) {
        NativeChatDetailActivity.lambda$showInputDialog$37(this.activity, inputDialogBuild, str);
    }
}
