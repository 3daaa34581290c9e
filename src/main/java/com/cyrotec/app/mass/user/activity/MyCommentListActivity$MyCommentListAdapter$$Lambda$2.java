/*
 * Stateless click listener for rows that have already been replied to: it logs the view and shows
 * a fixed toast. get$Lambda hands out one static instance, since the listener captures nothing.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

final class MyCommentListActivity$MyCommentListAdapter$$Lambda$2 implements View.OnClickListener {
    private static final MyCommentListActivity$MyCommentListAdapter$$Lambda$2 instance = new MyCommentListActivity$MyCommentListAdapter$$Lambda$2();

    private MyCommentListActivity$MyCommentListAdapter$$Lambda$2() {
    }

    public static View.OnClickListener get$Lambda() {
        return instance;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        ToastUtil.show("已回复");
    }
}
