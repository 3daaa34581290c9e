/*
 * Click handler for a balance message card. It logs the click and navigates to the target_url
 * carried by the message meta, using the route as given with nothing added or checked.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.mass.user.apiEntity.BalanceMsgMeta;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$12 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ BalanceMsgMeta val$meta;

    NativeChatMessageListAdapter$12(NativeChatMessageListAdapter nativeChatMessageListAdapter, BalanceMsgMeta balanceMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$meta = balanceMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        PluginWorkHelper.jump(this.val$meta.target_url);
    }
}
