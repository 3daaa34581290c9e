/*
 * Item click listener set on the comment list when the adapter is first created. Its handler is
 * empty, so tapping a row does nothing through this listener.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;
import android.widget.AdapterView;

class MyCommentListActivity$8$1 implements AdapterView.OnItemClickListener {
    final MyCommentListActivity$8 this$0;

    MyCommentListActivity$8$1(MyCommentListActivity$8 myCommentListActivity$8) {
        this.this$0 = myCommentListActivity$8;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
