/*
 * Click handler for a seller's appeal action on one comment row. It records a statistics event.
 * Unless the comment is already appealed, it shows a progress dialog and sends an appeal request
 * with the comment's id through the activity's api.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.mass.user.apiEntity.CommentListItemEntity;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$MyCommentListAdapter$4 implements View.OnClickListener {
    final MyCommentListActivity.MyCommentListAdapter adapter;
    final CommentListItemEntity val$entity;

    MyCommentListActivity$MyCommentListAdapter$4(MyCommentListActivity.MyCommentListAdapter this0, CommentListItemEntity commentListItemEntity) {
        this.adapter = this0;
        this.val$entity = commentListItemEntity;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "click", "seller_appeal", "", "");
        // status 2 means the comment has already been appealed
        if (this.val$entity.comment_detail.status != 2) {
            // The status changes only when the request succeeds, so each click made before then
            // sends another request.
            this.adapter.activity.showProgressDialog();
            this.adapter.activity.api.fetch(new EvaluationApi.SellerApealCommentRequest(this.val$entity.comment_detail.id), new MyCommentListActivity$MyCommentListAdapter$4$1(this));
        }
    }
}
