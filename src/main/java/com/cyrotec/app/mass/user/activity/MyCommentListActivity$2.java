package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$2 implements View.OnClickListener {
    final MyCommentListActivity activity;

    MyCommentListActivity$2(MyCommentListActivity this0) {
        this.activity = this0;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "click", "buyer_todo_list", "", "");
        // Acts only when list type 3 is showing, so tapping the already active tab causes no
        // reload.
        if (this.activity.commentListType == 3) {
            this.activity.commentListType = 2;
            // List type 2 always goes with status 2, and the same value is passed to highlightTab
            // before the reload.
            this.activity.commentStatus = 2;
            this.activity.highlightTab(2);
            this.activity.changeFilterOrOrder();
        }
    }
}
