/*
 * Callback for a list reload that keeps the current header and adapter. It dismisses the progress
 * dialog, then casts the response to the seller or buyer list shape according to the list type. It
 * refills the activity's existing comment list and notifies the adapter. For buyer lists it also
 * stores the pending seller count and adds or removes the empty header view, depending on whether
 * any comments came back.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;

import java.util.ArrayList;

import org.apache.http.Header;

class MyCommentListActivity$6 extends APICallback {
    final MyCommentListActivity activity;

    MyCommentListActivity$6(MyCommentListActivity this0) {
        this.activity = this0;
    }

    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        this.activity.dismissProgressDialog();
        // list types 2 and 3 are the buyer lists, any other type is the seller list
        if (this.activity.commentListType != 2 && this.activity.commentListType != 3) {
            EvaluationApi.SellerCommentListResponse response = (EvaluationApi.SellerCommentListResponse) iapiResponse;
            // A null comment array leaves the current list and the adapter untouched.
            if (!(response.comments == null)) {
                // The existing list is cleared and refilled in place rather than replaced, so the
                // same list object stays in the activity's field.
                if (this.activity.commentList != null) {
                    this.activity.commentList.clear();
                } else {
                    this.activity.commentList = new ArrayList<>();
                }
                this.activity.commentList.addAll(response.comments);
                this.activity.commentListAdapter.notifyDataSetChanged();
            }
        } else {
            EvaluationApi.BuyerCommentListResponse response2 = (EvaluationApi.BuyerCommentListResponse) iapiResponse;
            this.activity.sellerToCommentCount = response2.cnt_seller_to_comment;
            if (!(response2.comments == null)) {
                if (this.activity.commentList != null) {
                    this.activity.commentList.clear();
                } else {
                    this.activity.commentList = new ArrayList<>();
                }
                this.activity.commentList.addAll(response2.comments);
                this.activity.commentListAdapter.notifyDataSetChanged();
                // The emptyHeaderView checks keep the header from being added twice or removed
                // when absent. For example, an empty result with no header adds one, and a later
                // result of 5 comments removes it.
                if (this.activity.commentList.size() == 0 && this.activity.emptyHeaderView == null) {
                    ((StickyListHeadersListView) this.activity.commentListView.getRefreshableView()).addHeaderView(this.activity.getEmptyHeaderView());
                } else if (this.activity.commentList.size() > 0 && this.activity.emptyHeaderView != null) {
                    ((StickyListHeadersListView) this.activity.commentListView.getRefreshableView()).removeHeaderView(this.activity.getEmptyHeaderView());
                    // Reset so that the next empty result adds the header again.
                    this.activity.emptyHeaderView = null;
                }
            } else if (this.activity.emptyHeaderView == null) {
                ((StickyListHeadersListView) this.activity.commentListView.getRefreshableView()).addHeaderView(this.activity.getEmptyHeaderView());
            }
        }
    }

    @Override
    public void failedResponse(int code, String content, Header[] headers) {
        super.failedResponse(code, content, headers);
        this.activity.dismissProgressDialog();
    }
}
