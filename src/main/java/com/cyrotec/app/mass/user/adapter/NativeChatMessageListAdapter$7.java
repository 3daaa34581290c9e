/*
 * Click handler for a product card message that opens the supply details page for the card's
 * supply_id, marked as not the user's own and not opened from favorites.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

import java.net.URLEncoder;

class NativeChatMessageListAdapter$7 implements View.OnClickListener {
    final NativeChatMessageListAdapter this$0;
    final YmtMessage.ProductMsgMeta val$meta;

    NativeChatMessageListAdapter$7(NativeChatMessageListAdapter this$0, YmtMessage.ProductMsgMeta productMsgMeta) {
        this.this$0 = this$0;
        this.val$meta = productMsgMeta;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        // The stag value is run through URLEncoder.encode so its JSON quotes and braces can sit
        // inside the page query.
        PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/supply_details?supply_id=" + this.val$meta.supply_id + "&isMine=false&isFromMyFavor=false&stag=" + URLEncoder.encode("{\"st_channel_l2\":\"chat_details_card\"}&ist_replace=1"));
    }
}
