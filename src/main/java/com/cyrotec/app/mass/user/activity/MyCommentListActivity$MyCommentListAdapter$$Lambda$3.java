/*
 * Stateless click listener for rows whose evaluation has expired: it logs the view and shows a
 * fixed toast saying no reply is possible. get$Lambda returns the one static instance.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.ToastUtil;

final class MyCommentListActivity$MyCommentListAdapter$$Lambda$3 implements View.OnClickListener {
    private static final MyCommentListActivity$MyCommentListAdapter$$Lambda$3 instance = new MyCommentListActivity$MyCommentListAdapter$$Lambda$3();

    private MyCommentListActivity$MyCommentListAdapter$$Lambda$3() {
    }

    public static View.OnClickListener get$Lambda() {
        return instance;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        ToastUtil.show("评价已过期, 不能回复");
    }
}
