/*
 * Avatar click handler for a chat message row. For a user who is not a guest, it records two
 * analytics events, closes the soft keyboard when the adapter's context is the chat detail screen,
 * and then opens a user card. Which card opens depends on the message: for an incoming message it
 * is the sender's card, unless the sender is a system account; for the user's own message it is
 * their own card. For guests the click is only logged.
 */
package com.cyrotec.app.mass.user.adapter;

import android.view.View;

import com.cyrotec.app.mass.YMTApp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.manager.UserInfoManager;
import com.cyrotec.app.mass.user.activity.NativeChatDetailActivity;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.manager.PluginWorkHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.stat.StatServiceUtil;

class NativeChatMessageListAdapter$1 implements View.OnClickListener {
    final /* synthetic */ NativeChatMessageListAdapter this$0;
    final /* synthetic */ YmtMessage val$message;

    NativeChatMessageListAdapter$1(NativeChatMessageListAdapter nativeChatMessageListAdapter, YmtMessage ymtMessage) {
        this.this$0 = nativeChatMessageListAdapter;
        this.val$message = ymtMessage;
    }

    public void onClick(View view) {
        LocalLog.log(view);
        // This check stops guests here, so neither the tracking events nor any card opening
        // happens for them.
        if (!UserInfoManager.getInstance().isGuest()) {
            StatServiceUtil.trackEvent("native_chat_avatar", "avatar_type", "avatar_type_list", "", "");
            StatServiceUtil.trackEvent("chatting_room", "type", "", "to_homepage", "" + UserInfoManager.getInstance().getUserId());
            // The keyboard is hidden only when the adapter's context is the chat detail screen; in
            // any other host this step is skipped.
            if (this.this$0.context instanceof NativeChatDetailActivity) {
                ((NativeChatDetailActivity) this.this$0.context).hideImm();
            }
            long userId;
            if (!this.val$message.isIs_mine()) {
                // When the sender is a system account, the click ends here without opening a card.
                if (!YmtChatManager.getInstance().isSystemAccount(this.val$message.getCustomer_id(), 0)) {
                    PluginWorkHelper.showUserCard(this.val$message.getCustomer_id());
                }
            } else if (UserInfoManager.getInstance().isGuest()) {
                try {
                    userId = Long.parseLong(YMTApp.appInfo.getGuestId());
                } catch (NumberFormatException e) {
                    LocalLog.log(e);
                    userId = 0;
                }
                PluginWorkHelper.showUserCard(userId);
            } else {
                // For the user's own message, the card opens for the signed-in user's stored id.
                userId = UserInfoManager.getInstance().getUserId();
                PluginWorkHelper.showUserCard(userId);
            }
        }
    }
}
