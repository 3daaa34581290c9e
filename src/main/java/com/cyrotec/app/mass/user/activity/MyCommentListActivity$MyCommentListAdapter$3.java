package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.view.View;

import com.cyrotec.app.router.ymtinternal.NativePageJumpManager;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.mass.user.apiEntity.CommentListItemEntity;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class MyCommentListActivity$MyCommentListAdapter$3 implements View.OnClickListener {
    final MyCommentListActivity.MyCommentListAdapter adapter;
    final CommentListItemEntity val$entity;

    MyCommentListActivity$MyCommentListAdapter$3(MyCommentListActivity.MyCommentListAdapter this0, CommentListItemEntity commentListItemEntity) {
        this.adapter = this0;
        this.val$entity = commentListItemEntity;
    }

    @Override
    public void onClick(View wrappedView) {
        Intent intent = null;
        LocalLog.log(wrappedView);
        StatServiceUtil.trackEvent("my_evaluations", "type_buyer_done", this.val$entity.comment_detail.type, "", "" + this.val$entity.comment_detail.related_id);
        if ("dingdan_to_buyer".equals(this.val$entity.comment_detail.type) || "dingdan_to_seller".equals(this.val$entity.comment_detail.type)) {
            // Both order types open the same page. The related id is made a string by
            // concatenation, so 42 becomes "42".
            PluginWorkHelper.goTradingOrderDetail("" + this.val$entity.comment_detail.related_id);
        } else if ("caigou_baojia".equals(this.val$entity.comment_detail.type)) {
            PluginWorkHelper.goBidDetail4Buyer("" + this.val$entity.comment_detail.related_id);
        } else if ("gongying".equals(this.val$entity.comment_detail.type)) {
            // The related id is passed unchanged here, with the fixed arguments false, -1 and
            // false.
            PluginWorkHelper.showSupplyDetail(this.val$entity.comment_detail.related_id, false, -1, false);
        } else {
            // The shop target is the jump_supply_shop resource string followed by the seller's
            // customer id.
            try {
                intent = NativePageJumpManager.getInstance().getTargetIntent(this.adapter.activity, UserApp.getContext().getString(R.string.jump_supply_shop) + this.val$entity.seller_info.seller_customer_id);
            } catch (Exception e) {
                LocalLog.log(e);
                e.printStackTrace();
            }
            // A thrown exception is only logged and leaves intent null, so in that case nothing is
            // started.
            if (intent != null) {
                this.adapter.activity.startActivity(intent);
            }
        }
    }
}
