/*
 * Animation listener for the remark popdown; only the end of the animation matters, and it removes
 * the popdown from layout.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.animation.Animation;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$24 implements Animation.AnimationListener {
    final /* synthetic */ NativeChatDetailActivity this$0;

    NativeChatDetailActivity$24(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(33131);
        // 8 is View.GONE, so the popdown stops taking layout space once its animation ends.
        this.this$0.remarkPopDown.setVisibility(8);
        AppMethodBeat.o(33131);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
