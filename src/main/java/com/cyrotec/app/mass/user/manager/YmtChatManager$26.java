/*
 * Background task that applies a message-status change pushed for a customer's messages. Type 0
 * means the messages were revoked: it posts a notification to the main thread, overwrites each
 * message with a revoke notice and updates the conversation summary. Any other type is passed to
 * the manager's system-tip status update. In both cases the given intent is published on the event
 * bus for the UI.
 */
package com.cyrotec.app.mass.user.manager;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.mass.user.database.FriendOp;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.ArrayList;

/**
 * 信息更新状态
 *
 */
class YmtChatManager$26 extends AsyncTask<Void, Void, Void> {
    final  YmtChatManager ymtChatManager;

    final int type;

    final long customerId;

    final long[] msgIds;

    final Intent intent;

    YmtChatManager$26(YmtChatManager ymtChatManager, int type, long customerId, long[] msgIds, Intent intent) {
        this.ymtChatManager = ymtChatManager;
        this.type = type;
        this.customerId = customerId;
        this.msgIds = msgIds;
        this.intent = intent;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... params) {
        if (type == 0) {
            // the messages were revoked: notify and replace them with a revoke notice
            final String peerName = FriendOp.getInstance().getPeerName(customerId);
            // The notification is posted to the main handler rather than shown from this worker
            // thread.
            BaseYMTApp.getApp().getHandler().post(
                    new YmtChatManager$26$1(this, "ymtpage://com.cyrotec.app.mass/tab_chat", peerName));

            ArrayList<YmtMessage> updatedMsgs = new ArrayList<YmtMessage>();
            // Each replacement is a new message keyed only by id; the long ids are narrowed to
            // int.
            for (long msgId : msgIds) {
                YmtMessage updatedMsg = new YmtMessage();
                updatedMsg.setMsgId((int) msgId);
                updatedMsg.setStatus(101);
                updatedMsg.setMsg_type(15);
                updatedMsg.setAction_time(System.currentTimeMillis());

                if (updatedMsg.isIs_mine()) {
                    updatedMsg.setContent("你撤回了一条消息");
                } else {
                    updatedMsg.setContent("\"" + peerName + "\"撤回了一条消息");
                }

                updatedMsgs.add(updatedMsg);
            }

            // With an empty id array nothing is written, but the UI event below is still posted.
            if (updatedMsgs.size() > 0) {
                MessageOp.getInstance().updateMessagesContent(updatedMsgs);
                ConversionOp.getInstance().updateConversionByCustomerId("\"" + peerName + "\"撤回了一条消息",
                        System.currentTimeMillis(), (int) customerId, 0);
            }

        } else {
            // Any type other than 0 is handled by the manager, with the same id array passed on.
            ymtChatManager.updateSysTipsStatus(msgIds, type);
        }

        RxEvents.getInstance().post("update_message_status_ui", intent);
        return null;
    }

}
