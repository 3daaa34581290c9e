/*
 * Click handler for a row's add-evaluation action. It records a statistics event, serializes the
 * item's pending-comment payload to JSON with Gson, and passes that JSON as the key to the
 * evaluation dialog with a null value. The nested callback reloads the list.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.google.gson.Gson;
import com.cyrotec.app.mass.user.apiEntity.CommentListItemEntity;
import com.cyrotec.app.mass.user.apiEntity.UncommentInfoPayloadEntity;
import com.cyrotec.app.plugin.common.manager.TradingEvaluationManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$MyCommentListAdapter$2 implements View.OnClickListener {
    final MyCommentListActivity.MyCommentListAdapter adapter;
    final CommentListItemEntity val$entity;

    MyCommentListActivity$MyCommentListAdapter$2(MyCommentListActivity.MyCommentListAdapter this0, CommentListItemEntity commentListItemEntity) {
        this.adapter = this0;
        this.val$entity = commentListItemEntity;
    }

    @Override
    public void onClick(View wrappedView) {
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "show_adding_dialog", this.val$entity.uncomment_info.type, "", "" + this.val$entity.uncomment_info.related_id);
        UncommentInfoPayloadEntity payloadEntity = this.val$entity.uncomment_info.payload;
        // When there is no payload, the click only logs and tracks the event; no dialog opens.
        if (payloadEntity != null) {
            TradingEvaluationManager.getInstance().showEvaluationDialog(new Gson().toJson(payloadEntity), null, new MyCommentListActivity$MyCommentListAdapter$2$1(this));
        }
    }
}
