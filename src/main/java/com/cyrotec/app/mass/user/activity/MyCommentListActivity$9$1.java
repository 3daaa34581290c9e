/*
 * Callback from the evaluation dialog. It ignores the Boolean result and reloads the comment list
 * with the current filter and order once the dialog reports back.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;

class MyCommentListActivity$9$1 extends SimpleEventCallback<Boolean> {
    final MyCommentListActivity$9 this$0;

    MyCommentListActivity$9$1(MyCommentListActivity$9 myCommentListActivity$9) {
        this.this$0 = myCommentListActivity$9;
    }

    @Override
    public void onCallback(Boolean aBoolean) {
        this.this$0.activity.changeFilterOrOrder();
    }
}
