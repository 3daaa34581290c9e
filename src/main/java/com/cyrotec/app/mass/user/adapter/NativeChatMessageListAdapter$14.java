/*
 * Click handler for a VIP help card that sends a chat text on the user's behalf. It acts only when
 * the adapter's context is the chat detail screen; in any other host the click is just logged.
 */
package com.cyrotec.app.mass.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.mass.user.apiEntity.VipHelpMsgMeta;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$14 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ VipHelpMsgMeta val$meta;

    NativeChatMessageListAdapter$14(NativeChatMessageListAdapter nativeChatMessageListAdapter, VipHelpMsgMeta vipHelpMsgMeta) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$meta = vipHelpMsgMeta;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        if (this.this$0.context instanceof NativeChatDetailActivity) {
            NativeChatDetailActivity nativeChatDetailActivity = (NativeChatDetailActivity) this.this$0.context;
            // A null or empty help_text falls back to a fixed default message, so whenever the
            // host check passes, some text is always sent.
            if (TextUtils.isEmpty(this.val$meta.help_text)) {
                nativeChatDetailActivity.sendText("请尽快联系我，解答上面这个问题");
            } else {
                nativeChatDetailActivity.sendText(this.val$meta.help_text);
            }
        }
    }
}
