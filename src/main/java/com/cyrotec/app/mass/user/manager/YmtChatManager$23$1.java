/*
 * Runnable that shows a notification for a system tip in a conversation. It builds a native chat
 * page address from the peer's uid, name and icon url, resolves it to an Intent and converts that
 * through the plugin manager. It then shows a notification built from the dialog's peer name and
 * the first tip's content. Nothing is shown when the address cannot be resolved or the manager has
 * no conversation for the dialog id.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Intent;
import android.net.Uri;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.dynamicload.PluginManager;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class YmtChatManager$23$1 implements Runnable {
    final YmtChatManager$23 parent;
    final YmtConversation conversation;
    final String dialogId;
    final ChatCommonTips tips;

    YmtChatManager$23$1(YmtChatManager$23 parent, YmtConversation ymtConversation, String str, ChatCommonTips chatCommonTips) {
        this.parent = parent;

        this.conversation = ymtConversation;
        this.dialogId = str;
        this.tips = chatCommonTips;

    }

    @Override
    public void run() {
        AppMethodBeat.i(20057);
        // Peer name and icon url are encoded, so reserved characters in them stay in their values.
        String url = "ymtpage://com.cyrotec.app.mass/native_chat?peer_type=0&peer_uid=" + this.conversation.getPeer_uid() + "&peer_name=" + Uri.encode(this.conversation.getPeer_name()) + "&peer_icon_url=" + Uri.encode(this.conversation.getPeer_icon_url()) + "&service_source=push";
        Intent intent = null;
        // A routing failure is logged and leaves intent null, which skips the notification.
        try {
            intent = YmtRouter.getIntent(url);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        if (intent != null) {
            Intent notificationIntent = PluginManager.getInstance().convertIntent(intent);
            // Flags the launch as coming from a notification so the opened page can tell.
            notificationIntent.putExtra("from_notification", true);
            YmtConversation dialogConversation = this.parent.manager.getConversationByDialogId(this.dialogId);
            if (dialogConversation != null) {
                // Uses the first tip's content; a null or empty tip list falls back to the fixed
                // label "[系统提示]".
                String tipContent = this.tips.getMsg() != null ? this.tips.getMsg().size() > 0 ? ((ChatSysTipsEntity) this.tips.getMsg().get(0)).getContent() : "[系统提示]" : "[系统提示]";
                // The peer uid is cast to int for the notification id, so a uid outside int range
                // keeps only its low 32 bits; the title uses the peer name of the conversation
                // found by dialog id, not the one given to the constructor.
                YmtNotificationMgr.getInstance().showNotification((int) this.conversation.getPeer_uid(), dialogConversation.getPeer_name() + ":" + tipContent, "聊一聊", notificationIntent);
            }
        }
        AppMethodBeat.o(20057);
    }
}
