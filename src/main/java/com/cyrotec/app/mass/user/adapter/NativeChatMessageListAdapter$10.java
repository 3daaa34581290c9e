/*
 * Click handler for an order card that opens the order detail page, appending the order_id from
 * the captured order meta to the page route. It makes no network call and reads no other state.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.mass.user.apiEntity.OrderMsgMeta;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$10 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ OrderMsgMeta val$meta;

    NativeChatMessageListAdapter$10(NativeChatMessageListAdapter nativeChatMessageListAdapter, OrderMsgMeta orderMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$meta = orderMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=order_detail&order_id=" + this.val$meta.order_id);
    }
}
