/*
 * Callback for the first or filtered load of the comment list. It fills the page header from the
 * response, using buyer counts or the seller header, and builds a fresh comment list. For buyer
 * lists it also manages the empty header view. On the first success it creates the adapter and
 * wires it into the list view; on later successes it only notifies the adapter.
 */
package com.cyrotec.app.mass.user.activity;

import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;
import com.cyrotec.app.util.ToastUtil;

import java.util.ArrayList;

import org.apache.http.Header;

class MyCommentListActivity$8 extends APICallback {
    final MyCommentListActivity activity;

    MyCommentListActivity$8(MyCommentListActivity this0) {
        this.activity = this0;
    }

    public void completedResponse(IAPIRequest iapiRequest, IAPIResponse iapiResponse) {
        this.activity.dismissProgressDialog();
        if (this.activity.commentListType == 2 || this.activity.commentListType == 3) {
            EvaluationApi.BuyerCommentListResponse response = (EvaluationApi.BuyerCommentListResponse) iapiResponse;
            // A status error finishes the activity instead of calling showBuyerCounts.
            if (!response.isStatusError()) {
                this.activity.showBuyerCounts(response);
            } else {
                this.activity.finish();
            }
            // Runs even after a status error has finished the activity, so the list below is still
            // rebuilt.
            this.activity.sellerToCommentCount = response.cnt_seller_to_comment;
            // A new list replaces the old one here, whereas the reload callback clears and refills
            // the existing list.
            this.activity.commentList = new ArrayList<>();
            if (!(response.comments == null)) {
                this.activity.commentList.addAll(response.comments);
            }
            // Same empty-header rules as the reload callback: add the header when the list is
            // empty and no header exists, and remove it and null the field when the list is not
            // empty and a header is present.
            if (this.activity.commentList.size() == 0 && this.activity.emptyHeaderView == null) {
                ((StickyListHeadersListView) this.activity.commentListView.getRefreshableView()).addHeaderView(this.activity.getEmptyHeaderView());
            } else if (this.activity.commentList.size() > 0 && this.activity.emptyHeaderView != null) {
                ((StickyListHeadersListView) this.activity.commentListView.getRefreshableView()).removeHeaderView(this.activity.getEmptyHeaderView());
                this.activity.emptyHeaderView = null;
            }
        } else {
            EvaluationApi.SellerCommentListResponse response2 = (EvaluationApi.SellerCommentListResponse) iapiResponse;
            if (!response2.isStatusError()) {
                this.activity.showSellerHeader(response2);
            } else {
                this.activity.finish();
            }
            // Seller lists get no empty-header handling.
            this.activity.commentList = new ArrayList<>();
            if (!(response2.comments == null)) {
                this.activity.commentList.addAll(response2.comments);
            }
        }
        // The adapter is built on the first success. The first response creates it and turns on
        // sticky header drawing; a second response skips this block and only calls
        // notifyDataSetChanged.
        if (this.activity.commentListAdapter == null) {
            this.activity.commentListAdapter = this.activity.new MyCommentListAdapter();
            this.activity.commentListView.setAdapter(this.activity.commentListAdapter);
            ((StickyListHeadersListView) this.activity.commentListView.getRefreshableView()).setDrawingListUnderStickyHeader(true);
            this.activity.commentListView.setOnItemClickListener(new MyCommentListActivity$8$1(this));
            // Returning here skips notifyDataSetChanged, which a newly set adapter does not need.
            return;
        }
        this.activity.commentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void failedResponse(int code, String content, Header[] headers) {
        super.failedResponse(code, content, headers);
        this.activity.dismissProgressDialog();
        // Unlike the reload and paging callbacks, a failed load here also shows a toast.
        ToastUtil.show("请求数据失败");
    }
}
