/*
 * Click handler that sends a fixed default text into the chat, the same text the help card uses
 * when its help_text is empty. It does so only when the adapter's context is the chat detail
 * screen.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$15 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;

    NativeChatMessageListAdapter$15(NativeChatMessageListAdapter nativeChatMessageListAdapter) {
        this.this$0 = nativeChatMessageListAdapter;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        if (this.this$0.context instanceof NativeChatDetailActivity) {
            ((NativeChatDetailActivity) this.this$0.context).sendText("请尽快联系我，解答上面这个问题");
        }
    }
}
