/*
 * Animation listener that the score-order handler attaches to the shared reset animation while the
 * time arrow rotates back. When the animation ends, the time arrow gets its unselected image and
 * the listener removes itself, so a later reset of the score arrow doesn't also change the time
 * arrow.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.animation.Animation;

import com.cyrotec.app.mass.user.R;

class MyCommentListActivity$5$1 implements Animation.AnimationListener {
    final MyCommentListActivity$5 this$0;

    MyCommentListActivity$5$1(MyCommentListActivity$5 myCommentListActivity$5) {
        this.this$0 = myCommentListActivity$5;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.this$0.activity.timeOrderArrow.setImageResource(R.drawable.arrow_unselected_down);
        this.this$0.activity.timeOrderArrow.clearAnimation();
        this.this$0.activity.arrowResetAnimation.setAnimationListener(null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
