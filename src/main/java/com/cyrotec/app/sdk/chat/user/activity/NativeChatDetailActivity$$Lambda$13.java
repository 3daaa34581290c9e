/*
 * Turns each global layout pass of a view tree into a call to
 * NativeChatDetailActivity.lambda$setListener$25 with the captured activity, view and Rect.
 * lambdaFactory$ fixes all three values when it builds the listener, so every layout pass reuses
 * the same objects.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

final class NativeChatDetailActivity$$Lambda$13 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NativeChatDetailActivity activity;
    private final View view;
    /**
     * The same Rect instance goes to the target on every layout pass, so all callbacks from this
     * listener share it.
     */
    private final Rect rect;

    private NativeChatDetailActivity$$Lambda$13(NativeChatDetailActivity nativeChatDetailActivity, View view, Rect rect) {
        this.activity = nativeChatDetailActivity;
        this.view = view;
        this.rect = rect;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener lambdaFactory$(NativeChatDetailActivity nativeChatDetailActivity, View view, Rect rect) {
        return new NativeChatDetailActivity$$Lambda$13(nativeChatDetailActivity, view, rect);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on each layout pass of the observed tree, so this call can run many times while one
        // listener stays registered.
        NativeChatDetailActivity.lambda$setListener$25(this.activity, this.view, this.rect);
    }
}
