/*
 * Supplies one shared, stateless key listener for dialogs. Each key event goes to
 * NativeChatDetailActivity.lambda$showInputDialog$38, and that method's result is returned.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class NativeChatDetailActivity$$Lambda$22 implements DialogInterface.OnKeyListener {
    /**
     * The listener captures nothing, so one instance is created when the class loads and every
     * lambdaFactory$ call returns it.
     */
    private static final NativeChatDetailActivity$$Lambda$22 instance = new NativeChatDetailActivity$$Lambda$22();

    private NativeChatDetailActivity$$Lambda$22() {
    }

    public static DialogInterface.OnKeyListener lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Under the DialogInterface contract, a true result marks the key event as consumed by the
        // dialog.
        return NativeChatDetailActivity.lambda$showInputDialog$38(dialogInterface, i, keyEvent);
    }
}
