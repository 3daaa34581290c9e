/*
 * Click handler for a coupon card. It records a coupon_card click event and then jumps to the URL
 * that was captured when the handler was built.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatMessageListAdapter$18 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ String val$url;

    NativeChatMessageListAdapter$18(NativeChatMessageListAdapter nativeChatMessageListAdapter, String str) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$url = str;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        StatServiceUtil.trackEvent("native_chat_page", "click", "coupon_card", "", "");
        // The URL is neither checked nor changed before the jump.
        PluginWorkHelper.jump(this.val$url);
    }
}
