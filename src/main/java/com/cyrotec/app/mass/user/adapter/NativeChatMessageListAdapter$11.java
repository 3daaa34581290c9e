/*
 * Click handler for a payable order card. It shows a progress dialog over the adapter's activity,
 * then fetches that order's detail and lets the nested callback decide where to navigate. The cost
 * field is written by that callback and holds the truncated order cost.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.internet.API;
import com.cyrotec.app.mass.user.api.TransactionOrderApi;
import com.cyrotec.app.mass.user.apiEntity.OrderMsgMeta;
import com.cyrotec.app.plugin.common.util.DialogHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$11 implements View.OnClickListener {
    /**
     * This field stays 0 until a successful response with status 200 and a receiving location sets
     * it.
     */
    long cost;
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ OrderMsgMeta val$meta;

    NativeChatMessageListAdapter$11(NativeChatMessageListAdapter nativeChatMessageListAdapter, OrderMsgMeta orderMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$meta = orderMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        // The dialog is opened before the request, and the callback closes it on both success and
        // failure.
        DialogHelper.showProgressDialog(this.this$0.activity);
        API.fetch(new TransactionOrderApi.OrderDetailRequest(this.val$meta.order_id), new NativeChatMessageListAdapter$11$1(this), view);
    }
}
