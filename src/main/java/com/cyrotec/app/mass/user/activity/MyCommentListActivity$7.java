/*
 * Callback for the pull-up page load. It appends the next page's comments to the activity's list
 * without clearing it, reading the seller or buyer response shape according to the list type. For
 * buyer lists it also refreshes the pending seller count. Unlike the reload callback, it leaves
 * the empty header alone.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.EvaluationApi;

import org.apache.http.Header;

class MyCommentListActivity$7 extends APICallback {
    final MyCommentListActivity activity;

    MyCommentListActivity$7(MyCommentListActivity this0) {
        this.activity = this0;
    }

    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        this.activity.dismissProgressDialog();
        // The pull-to-refresh state is ended here on success and again in failedResponse, so the
        // loading indicator stops whichever way the request finishes.
        this.activity.commentListView.onRefreshComplete();
        if (this.activity.commentListType != 2 && this.activity.commentListType != 3) {
            EvaluationApi.SellerCommentListResponse response = (EvaluationApi.SellerCommentListResponse) iapiResponse;
            if (response.comments != null) {
                this.activity.commentList.addAll(response.comments);
                this.activity.commentListAdapter.notifyDataSetChanged();
            }
        } else {
            EvaluationApi.BuyerCommentListResponse response2 = (EvaluationApi.BuyerCommentListResponse) iapiResponse;
            this.activity.sellerToCommentCount = response2.cnt_seller_to_comment;
            if (response2.comments != null) {
                this.activity.commentList.addAll(response2.comments);
                this.activity.commentListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failedResponse(int code, String content, Header[] headers) {
        super.failedResponse(code, content, headers);
        this.activity.dismissProgressDialog();
        this.activity.commentListView.onRefreshComplete();
    }
}
