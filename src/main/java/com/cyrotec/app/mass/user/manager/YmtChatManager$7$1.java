/*
 * Handles the server's reply to one chat message send. A missing reply, or an error status other
 * than -1, bumps a per-message retry count in the manager's messageSendStates map, keyed by the
 * message's action time. It then calls sendMessage again with the same arguments held by the outer
 * send task. Status -1 is handed to a separate background task. A success copies the server's id
 * and action time onto the message, sets status 100, may trigger a contact collect and tags tips
 * with the dialog id, then starts a background task with the response and the pre-send id.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.controller.MyPhoneBookController;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.rxbus.RxEvents;

class YmtChatManager$7$1 implements IAPICallback {
    final YmtChatManager$7 sendTask;

    YmtChatManager$7$1(YmtChatManager$7 sendTask) {
        this.sendTask = sendTask;
    }

    public void receivedResponse(IAPIRequest request, DataResponse response) {
        AppMethodBeat.i(32817);
        // A missing reply body counts as a failed attempt: the first failure stores 0 for the key
        // and later ones add 1, giving 0, 1, 2 and so on. If the key maps to null, nothing is
        // stored, but the resend below still happens.
        if (response == null || response.responseData == null) {
            if (this.sendTask.manager.messageSendStates.containsKey(this.sendTask.message.getAction_time())) {
                Integer state = (Integer) this.sendTask.manager.messageSendStates.get(this.sendTask.message.getAction_time());
                if (state != null) {
                    this.sendTask.manager.messageSendStates.put(this.sendTask.message.getAction_time(), state + 1);
                }
            } else {
                this.sendTask.manager.messageSendStates.put(this.sendTask.message.getAction_time(), 0);
            }
            this.sendTask.manager.sendMessage(this.sendTask.message, this.sendTask.dialogId, this.sendTask.content, this.sendTask.callback);
            AppMethodBeat.o(32817);
            return;
        }
        NativeChatApi.SentMsgResponse resp = (NativeChatApi.SentMsgResponse) response.responseData;
        if (resp.isStatusError()) {
            // Status -1 skips both the counter update and the resend.
            if (resp.getStatus() == -1) {
                new YmtChatManager$7$1$2(this, resp).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                AppMethodBeat.o(32817);
                return;
            } else if (this.sendTask.manager.messageSendStates.containsKey(this.sendTask.message.getAction_time())) {
                Integer state2 = (Integer) this.sendTask.manager.messageSendStates.get(this.sendTask.message.getAction_time());
                if (state2 != null) {
                    this.sendTask.manager.messageSendStates.put(this.sendTask.message.getAction_time(), state2 + 1);
                }
            } else {
                this.sendTask.manager.messageSendStates.put(this.sendTask.message.getAction_time(), 0);
            }
            this.sendTask.manager.sendMessage(this.sendTask.message, this.sendTask.dialogId, this.sendTask.content, this.sendTask.callback);
            AppMethodBeat.o(32817);
            return;
        }
        if ("lianxi".equals(resp.getAnalysis())) {
            RxEvents.getInstance().post("advice_ymt_call", "");
        }
        // Read before setMsgId overwrites it, so the follow-up task receives both the old id and
        // the new one.
        int oldId = this.sendTask.message.getMsgId();
        this.sendTask.message.setMsgId(resp.getId());
        // The action time changes here, so any later count for this same message would be kept
        // under the new key.
        this.sendTask.message.setAction_time(resp.getAction_time());
        this.sendTask.message.setStatus(100);
        if (resp.isNeedCollect()) {
            MyPhoneBookController.getInstance().collect(this.sendTask.message.getCustomer_id(), null, null);
        }
        // Tips get the dialog id only when the tip list and the dialog id are both non-null and
        // the id is non-empty; otherwise they are left unchanged.
        if (!(resp.getTips() == null || resp.getDialog_id() == null)) {
            for (ChatCommonTips tip : resp.getTips()) {
                if (!TextUtils.isEmpty(resp.getDialog_id())) {
                    tip.setDialog_id(resp.getDialog_id());
                }
            }
        }
        new YmtChatManager$7$1$1(this, resp, oldId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        AppMethodBeat.o(32817);
    }

    public void completedResponse(IAPIRequest request, DataResponse response) {
    }
}
