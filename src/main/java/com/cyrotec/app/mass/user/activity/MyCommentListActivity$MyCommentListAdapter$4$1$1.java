/*
 * OK button of the appeal confirmation dialog. It dismisses the dialog, then notifies the adapter
 * so the row is redrawn with the status the appeal callback set to 2.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.DialogInterface;

class MyCommentListActivity$MyCommentListAdapter$4$1$1 implements DialogInterface.OnClickListener {
    final MyCommentListActivity$MyCommentListAdapter$4$1 this$2;

    MyCommentListActivity$MyCommentListAdapter$4$1$1(MyCommentListActivity$MyCommentListAdapter$4$1 myCommentListActivity$MyCommentListAdapter$4$1) {
        this.this$2 = myCommentListActivity$MyCommentListAdapter$4$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$2.this$1.adapter.notifyDataSetChanged();
    }
}
