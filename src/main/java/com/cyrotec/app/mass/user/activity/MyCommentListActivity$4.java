/*
 * Click handler for the time sort control. It moves the activity's orderType between the time
 * orders, and when the current order is a score order it moves the highlight, text colours and
 * indicators from score to time. Every click ends with a reload through changeFilterOrOrder. The
 * arrows share the activity's flip and reset animations with the score handler.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$4 implements View.OnClickListener {
    final MyCommentListActivity activity;
    final RotateAnimation val$arrowAnimation;

    MyCommentListActivity$4(MyCommentListActivity this0, RotateAnimation rotateAnimation) {
        this.activity = this0;
        this.val$arrowAnimation = rotateAnimation;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "click", "seller_order_by_time", "", "");
        // order types 1 and 2 sort by time, 3 and 4 sort by score
        if (this.activity.orderType == 1) {
            // Order 1 becomes 2 and the time arrow plays the flip animation; a second click
            // returns to 1 with the reset animation.
            this.activity.orderType = 2;
            this.activity.timeOrderArrow.startAnimation(this.activity.arrowFlipAnimation);
        } else if (this.activity.orderType == 2) {
            this.activity.orderType = 1;
            this.activity.timeOrderArrow.startAnimation(this.activity.arrowResetAnimation);
        } else if (this.activity.orderType == 3 || this.activity.orderType == 4) {
            this.activity.timeOrderText.setTextColor(this.activity.getResources().getColor(R.color.cgn));
            this.activity.scoreOrderText.setTextColor(this.activity.getResources().getColor(R.color.color_666666));
            this.activity.timeOrderIndicator.setVisibility(View.VISIBLE);
            this.activity.scoreOrderIndicator.setVisibility(View.GONE);
            if (this.activity.orderType == 3) {
                this.activity.scoreOrderArrow.setImageResource(R.drawable.arrow_unselected_down);
                this.activity.scoreOrderArrow.clearAnimation();
            } else {
                // From order 4 the score arrow is flipped, so it animates back and the listener
                // swaps its image only once that animation ends; from order 3 the arrow is reset
                // at once.
                this.activity.arrowResetAnimation.setAnimationListener(new MyCommentListActivity$4$1(this));
                this.activity.scoreOrderArrow.startAnimation(this.activity.arrowResetAnimation);
            }
            this.activity.timeOrderArrow.clearAnimation();
            this.activity.timeOrderArrow.setImageResource(R.drawable.arrow_selected_up);
            this.activity.timeOrderArrow.startAnimation(this.val$arrowAnimation);
            // Coming from either score order, the time sort starts at 1, so both 3 and 4 become 1.
            this.activity.orderType = 1;
        }
        // Runs after every click, including when orderType was none of 1 to 4 and so stayed
        // unchanged.
        this.activity.changeFilterOrOrder();
    }
}
