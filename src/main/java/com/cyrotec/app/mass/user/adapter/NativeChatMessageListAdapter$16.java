/*
 * Click handler that looks up the stored content of the captured message by its id and posts it on
 * the app's event bus under the edit_message key, for any subscriber of that key.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatMessageListAdapter$16 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ YmtMessage val$message;

    NativeChatMessageListAdapter$16(NativeChatMessageListAdapter nativeChatMessageListAdapter, YmtMessage ymtMessage) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$message = ymtMessage;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        // The numeric id is turned into a string for the lookup. Any exception from the lookup or
        // the post is logged and swallowed, so a failure leaves the click with no effect.
        try {
            RxEvents.getInstance().post("edit_message", YmtChatManager.getInstance().getMessageContent(String.valueOf(this.val$message.getMsgId())));
        } catch (Exception e) {
            LocalLog.log(e);
        }
    }
}
