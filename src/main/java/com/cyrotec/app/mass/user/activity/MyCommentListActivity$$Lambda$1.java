/*
 * Wraps the activity's onEmptyHeaderClick in a click listener. The log call runs before the
 * activity's handler.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;

/**
 * Click listener that logs the clicked view, then passes it to the captured activity's
 * onEmptyHeaderClick.
 */
final class MyCommentListActivity$$Lambda$1 implements View.OnClickListener {
    private final MyCommentListActivity arg$1;

    private MyCommentListActivity$$Lambda$1(MyCommentListActivity myCommentListActivity) {
        this.arg$1 = myCommentListActivity;
    }

    /**
     * Builds a new listener on each call, bound to the activity passed in, so separate activities
     * never share one.
     */
    public static View.OnClickListener lambdaFactory$(MyCommentListActivity myCommentListActivity) {
        return new MyCommentListActivity$$Lambda$1(myCommentListActivity);
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        this.arg$1.onEmptyHeaderClick(wrappedView);
    }
}
