/*
 * Callback from the add-evaluation dialog opened from a row. Whatever Boolean it receives, it
 * reloads the list through the activity's changeFilterOrOrder.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;

class MyCommentListActivity$MyCommentListAdapter$2$1 extends SimpleEventCallback<Boolean> {
    final MyCommentListActivity$MyCommentListAdapter$2 this$1;

    MyCommentListActivity$MyCommentListAdapter$2$1(MyCommentListActivity$MyCommentListAdapter$2 myCommentListActivity$MyCommentListAdapter$2) {
        this.this$1 = myCommentListActivity$MyCommentListAdapter$2;
    }

    @Override
    public void onCallback(Boolean aBoolean) {
        this.this$1.adapter.activity.changeFilterOrOrder();
    }
}
