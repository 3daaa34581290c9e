/*
 * Click handler for a quick supply card. It records an analytics click event and then opens the
 * supply detail page for the meta's supply_id.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.mass.user.apiEntity.SupplyCardMsgMeta;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatMessageListAdapter$17 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ SupplyCardMsgMeta val$meta;

    NativeChatMessageListAdapter$17(NativeChatMessageListAdapter nativeChatMessageListAdapter, SupplyCardMsgMeta supplyCardMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$meta = supplyCardMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        // The event is recorded before the jump, so it is logged regardless of where the route
        // leads.
        StatServiceUtil.trackEvent("native_chat_page", "click", "quick_supply_card_msg", "", "");
        // supply_id is appended as-is to the route; a null value becomes the text "null" in the
        // query.
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=supply_detail&supplyId=" + this.val$meta.supply_id);
    }
}
