/*
 * Animation listener whose only work is at the end: it hides headerTipView and shows
 * unfocusRedSpot.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.animation.Animation;

import com.tencent.matrix.trace.core.AppMethodBeat;

class NativeChatDetailActivity$13 implements Animation.AnimationListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$13(NativeChatDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AppMethodBeat.i(19340);
        // 8 is View.GONE, so the tip takes no layout space; the 0 below is View.VISIBLE.
        this.this$0.headerTipView.setVisibility(8);
        this.this$0.unfocusRedSpot.setVisibility(0);
        AppMethodBeat.o(19340);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
