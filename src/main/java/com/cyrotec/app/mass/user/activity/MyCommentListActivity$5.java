/*
 * Click handler for the score sort control and the mirror of the time handler. It toggles
 * orderType between 3 and 4 using the shared reset and flip animations. When the current order is
 * a time order, it moves the highlight, text colours and indicators from time to score. Every
 * click ends with a reload through changeFilterOrOrder.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$5 implements View.OnClickListener {
    final MyCommentListActivity activity;
    final RotateAnimation val$arrowAnimation;

    MyCommentListActivity$5(MyCommentListActivity this0, RotateAnimation rotateAnimation) {
        this.activity = this0;
        this.val$arrowAnimation = rotateAnimation;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "click", "seller_order_by_score", "", "");
        if (this.activity.orderType == 4) {
            this.activity.orderType = 3;
            // Order 4 goes back to 3 with the reset animation and 3 goes to 4 with the flip, so
            // repeated clicks alternate the score direction.
            this.activity.scoreOrderArrow.startAnimation(this.activity.arrowResetAnimation);
        } else if (this.activity.orderType == 3) {
            this.activity.orderType = 4;
            this.activity.scoreOrderArrow.startAnimation(this.activity.arrowFlipAnimation);
        } else if (this.activity.orderType == 1 || this.activity.orderType == 2) {
            this.activity.timeOrderText.setTextColor(this.activity.getResources().getColor(R.color.color_666666));
            this.activity.scoreOrderText.setTextColor(this.activity.getResources().getColor(R.color.cgn));
            this.activity.scoreOrderIndicator.setVisibility(View.VISIBLE);
            this.activity.timeOrderIndicator.setVisibility(View.GONE);
            if (this.activity.orderType == 1) {
                this.activity.timeOrderArrow.setImageResource(R.drawable.arrow_unselected_down);
                this.activity.timeOrderArrow.clearAnimation();
            } else {
                // From order 2 the time arrow is flipped, so it animates back and its image is
                // swapped when the animation ends; from order 1 it is reset at once.
                this.activity.arrowResetAnimation.setAnimationListener(new MyCommentListActivity$5$1(this));
                this.activity.timeOrderArrow.startAnimation(this.activity.arrowResetAnimation);
            }
            this.activity.scoreOrderArrow.clearAnimation();
            this.activity.scoreOrderArrow.setImageResource(R.drawable.arrow_selected_up);
            this.activity.scoreOrderArrow.startAnimation(this.val$arrowAnimation);
            // Coming from either time order, the score sort starts at 3.
            this.activity.orderType = 3;
        }
        this.activity.changeFilterOrOrder();
    }
}
