/*
 * Click handler for a card message that logs a card_msg stat with the message id, then resolves
 * the card's url into an Intent against the current activity and starts it from that same
 * activity.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Intent;
import android.view.View;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.router.ymtinternal.NativePageJumpManager;
import com.cyrotec.app.mass.user.UserApp;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatMessageListAdapter$9 implements View.OnClickListener {
    final NativeChatMessageListAdapter this$0;
    final YmtMessage.CardMsgMeta val$meta;
    final YmtMessage val$message;

    NativeChatMessageListAdapter$9(NativeChatMessageListAdapter this$0, YmtMessage ymtMessage, YmtMessage.CardMsgMeta cardMsgMeta) {
        this.this$0 = this$0;
        this.val$message = ymtMessage;
        this.val$meta = cardMsgMeta;
    }

    @Override
    public void onClick(View v) {
        LocalLog.log(v);
        StatServiceUtil.trackEvent("native_chat_page", "click", "card_msg", "" + this.val$message.getMsgId(), "");
        try {
            Intent intent = NativePageJumpManager.getInstance().buildIntent(UserApp.getInstance().getCurrentActivity(), this.val$meta.url);
            // When buildIntent returns null nothing is started, though the stat above has already
            // been sent.
            if (intent != null) {
                UserApp.getInstance().getCurrentActivity().startActivity(intent);
            }
        } catch (NativePageJumpManager.NullReturnException e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
    }
}
