/*
 * Callback for a seller's appeal request, which dismisses the progress dialog in both outcomes. On
 * a response without a status error, it marks the comment as appealed and shows a confirmation
 * dialog whose OK button redraws the list. A response with a status error only hides the progress
 * dialog.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.AlertDialog;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.EvaluationApi;

import org.apache.http.Header;

class MyCommentListActivity$MyCommentListAdapter$4$1 extends APICallback {
    final MyCommentListActivity$MyCommentListAdapter$4 this$1;

    MyCommentListActivity$MyCommentListAdapter$4$1(MyCommentListActivity$MyCommentListAdapter$4 myCommentListActivity$MyCommentListAdapter$4) {
        this.this$1 = myCommentListActivity$MyCommentListAdapter$4;
    }

    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        this.this$1.adapter.activity.dismissProgressDialog();
        EvaluationApi.SellerApealCommentResponse response = (EvaluationApi.SellerApealCommentResponse) iapiResponse;
        if (!response.isStatusError()) {
            // Setting status 2 on the row's entity makes later appeal clicks on this row do
            // nothing.
            this.this$1.val$entity.comment_detail.status = 2;
            // The dialog is kept in the adapter's appealDialog field.
            this.this$1.adapter.appealDialog = new AlertDialog.Builder(this.this$1.adapter.activity).setMessage(R.string.apeal_comment_hint).setPositiveButton(R.string.ok, new MyCommentListActivity$MyCommentListAdapter$4$1$1(this)).create();
            this.this$1.adapter.appealDialog.show();
        }
    }

    @Override
    public void failedResponse(int code, String content, Header[] headers) {
        super.failedResponse(code, content, headers);
        this.this$1.adapter.activity.dismissProgressDialog();
    }
}
