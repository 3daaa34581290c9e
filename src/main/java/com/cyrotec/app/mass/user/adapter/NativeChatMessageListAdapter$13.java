/*
 * Click handler for a VIP help card. It logs the click and jumps to the meta's target_url; unlike
 * the other help handler, it sends no chat text.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.mass.user.apiEntity.VipHelpMsgMeta;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$13 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ VipHelpMsgMeta val$meta;

    NativeChatMessageListAdapter$13(NativeChatMessageListAdapter nativeChatMessageListAdapter, VipHelpMsgMeta vipHelpMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$meta = vipHelpMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        PluginWorkHelper.jump(this.val$meta.target_url);
    }
}
