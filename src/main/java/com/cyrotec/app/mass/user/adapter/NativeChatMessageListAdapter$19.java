/*
 * Click handler for a contract message that chooses a page by the captured contract role. Above
 * 2000 it opens the contract preview for the meta's peer_uid and contract_id; otherwise it opens
 * the contract check page for the contract_id.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.plugin.common.entity.AssuredMsgMeta;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$19 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ AssuredMsgMeta val$assuredMsgMeta;
    final /* synthetic */ int val$contractRole;

    NativeChatMessageListAdapter$19(NativeChatMessageListAdapter nativeChatMessageListAdapter, int i, AssuredMsgMeta assuredMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$contractRole = i;
        this.val$assuredMsgMeta = assuredMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        // The bound is strict: role 2001 opens the preview, while 2000 falls through to the check
        // page.
        if (this.val$contractRole > 2000) {
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=assured_contract_preview&status=0&dialog_id=" + this.val$assuredMsgMeta.peer_uid + "&contract_id=" + this.val$assuredMsgMeta.contract_id);
        } else if (this.val$assuredMsgMeta != null) {
            PluginWorkHelper.jump("ymtpage://com.cyrotec.app.mass/weex?page_name=assured_contract_check&contract_id=" + this.val$assuredMsgMeta.contract_id);
        }
    }
}
