/*
 * Supplies one stateless PopupWindow dismiss listener that clears the static
 * NativeChatDetailActivity.popupMenu field when a popup closes.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.widget.PopupWindow;

final class NativeChatDetailActivity$$Lambda$23 implements PopupWindow.OnDismissListener {
    private static final NativeChatDetailActivity$$Lambda$23 instance = new NativeChatDetailActivity$$Lambda$23();

    private NativeChatDetailActivity$$Lambda$23() {
    }

    public static PopupWindow.OnDismissListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onDismiss() {
        // Drops the static reference once the popup is dismissed, so the field is null until
        // something assigns it again.
        NativeChatDetailActivity.popupMenu = null;
    }
}
