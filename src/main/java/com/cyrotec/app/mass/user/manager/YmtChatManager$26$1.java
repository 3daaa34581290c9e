/*
 * Main-thread runnable that shows a system notification saying the peer revoked a message, opening
 * the target built from the given page address.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Intent;

import com.cyrotec.app.push.manager.YmtNotificationMgr;
import com.cyrotec.app.router.YmtRouter;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class YmtChatManager$26$1 implements Runnable {
    final  YmtChatManager$26 updateTask;

    final String content;

    final String peerName;

    YmtChatManager$26$1(YmtChatManager$26 updateTask, String content, String peerName) {
        this.updateTask = updateTask;
        this.content = content;
        this.peerName = peerName;
    }

    @Override
    public void run() {
        Intent intent = null;
        try {
            // A routing failure is logged and leaves the intent null, so no notification is shown.
            intent = YmtRouter.buildIntent(content);
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }

        if (intent != null) {
            // The customer id, narrowed to int, serves as the notification id.
            YmtNotificationMgr.getInstance().showNotification(
                    (int) updateTask.customerId, peerName
                            + "撤回了一条消息", "聊一聊", intent);
        }
    }
}
