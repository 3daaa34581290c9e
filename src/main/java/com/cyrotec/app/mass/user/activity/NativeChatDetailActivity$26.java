/*
 * Watches global layout changes to detect the soft keyboard and size the function panel to match.
 * Each pass measures the keyboard as the root view height minus the visible frame's bottom. Until
 * isScrolledToBottom is set, it grows the panel to the largest height seen, saves heights over 150
 * on an IO thread and tracks whether the keyboard is shown. On every pass it collapses the panel
 * when the measured height is under 150.
 */
package com.cyrotec.app.mass.user.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.UserAuthPrefrences;

import rx.Observable;
import rx.schedulers.Schedulers;

class NativeChatDetailActivity$26 implements ViewTreeObserver.OnGlobalLayoutListener {
    final /* synthetic */ NativeChatDetailActivity this$0;
    final /* synthetic */ Rect val$frame;
    final /* synthetic */ View val$view;

    NativeChatDetailActivity$26(NativeChatDetailActivity this$0, View view, Rect rect) {
        this.this$0 = this$0;
        this.val$view = view;
        this.val$frame = rect;
    }

    @Override
    public void onGlobalLayout() {
        AppMethodBeat.i(33121);
        this.val$view.getWindowVisibleDisplayFrame(this.val$frame);
        // Example: a 2000 px root with a visible frame ending at 1300 gives 700; with the keyboard
        // closed the difference is near 0.
        final int keyboardHeight = this.val$view.getRootView().getHeight() - this.val$frame.bottom;
        if (!this.this$0.isScrolledToBottom) {
            // Only a height at least as large as the current panel height is applied, so this
            // listener only ever raises functionPanelHeight.
            if (keyboardHeight >= this.this$0.functionPanelHeight) {
                if (keyboardHeight > 150) {
                    // Storing the height runs on an IO scheduler; only heights over 150 are saved,
                    // so small insets never replace a real keyboard height.
                    Observable.just(null).map(NativeChatDetailActivity$26$$Lambda$1.lambdaFactory$(keyboardHeight)).subscribeOn(Schedulers.io()).subscribe();
                }
                this.this$0.functionPanelHeight = keyboardHeight;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.this$0.functionLayout.getLayoutParams();
                params.height = this.this$0.functionPanelHeight;
                this.this$0.functionLayout.setLayoutParams(params);
            }
            // A height over 150 counts as an open keyboard and sets isScrolledToBottom, which
            // skips this whole block on later passes.
            if (keyboardHeight > 150) {
                this.this$0.isScrolledToBottom = true;
                this.this$0.isKeyboardShown = true;
            } else {
                this.this$0.isKeyboardShown = false;
                this.this$0.resetFunctionLayout();
            }
        }
        // Re-measures independently of the block above; exactly 150 resets here only when the
        // block above ran and took its else branch.
        if (this.val$view.getRootView().getHeight() - this.val$frame.bottom < 150) {
            this.this$0.resetFunctionLayout();
        }
        AppMethodBeat.o(33121);
    }

    // Stores the measured keyboard height
    static Object lambda$onGlobalLayout$0$NativeChatDetailActivity$26(int keyboardHeight, Object o) {
        AppMethodBeat.i(33123);
        UserAuthPrefrences.getInstance().setKeyboardHeight(keyboardHeight);
        AppMethodBeat.o(33123);
        return null;
    }
}
