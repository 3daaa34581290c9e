/*
 * Switches the buyer list from type 2 to type 3 when the done tab is clicked, setting status 1 and
 * highlighting tab 1 before the reload. A click while the type is already 3, or any other value,
 * only records the event.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$3 implements View.OnClickListener {
    final MyCommentListActivity activity;

    MyCommentListActivity$3(MyCommentListActivity this0) {
        this.activity = this0;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "click", "buyer_done_list", "", "");
        if (this.activity.commentListType == 2) {
            this.activity.commentListType = 3;
            this.activity.commentStatus = 1;
            this.activity.highlightTab(1);
            this.activity.changeFilterOrOrder();
        }
    }
}
