/*
 * Runs after a failed send, off the main thread, to mark the message as failed and keep any server
 * tips. It stores status 3 for the message, drops its entry from the manager's send-state map, and
 * binds every returned tip to the failed message and its dialog. After saving the tips it reloads
 * them for the dialog, then reports the failure on the main thread.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.database.SysTipsDao;
import com.cyrotec.app.push.entity.ChatCommonTips;
import com.cyrotec.app.push.entity.ChatSysTipsEntity;

import java.util.ArrayList;

class YmtChatManager$7$1$2 extends AsyncTask<Void, Void, Void> {
    final  YmtChatManager$7$1 sendCallback;

    final NativeChatApi.SentMsgResponse response;

    YmtChatManager$7$1$2(YmtChatManager$7$1 sendCallback, NativeChatApi.SentMsgResponse response) {
        this.sendCallback = sendCallback;
        this.response = response;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... params) {
        // Status 3 marks the message as failed, as it does in the phone-binding check.
        sendCallback.sendTask.message.setStatus(3);
        int id = sendCallback.sendTask.message.getMsgId();
        // The message id is passed both as the id to match and as the id to store, so the row
        // keeps its id.
        MessageOp.getInstance().updateMessage(id,
                3, id,
                sendCallback.sendTask.message.getAction_time());
        // The send states are keyed by action time, so the same time value must be used here.
        sendCallback.sendTask.manager.messageSendStates.remove(sendCallback.sendTask.message.getAction_time());
        // Without returned tips, only the status change and map removal happen.
        if (response.getTips() != null && response.getTips().size() > 0) {
            for (ChatCommonTips tips : response.getTips()) {
                // The server's dialog id is preferred; the local dialog id is used only when the
                // response has none.
                if (TextUtils.isEmpty(response.getDialog_id())) {
                    tips.setDialog_id(sendCallback.sendTask.message.getDialog_id());
                } else {
                    tips.setDialog_id(response.getDialog_id());
                }

                // Each tip entity is tied to the failed message's id so it shows beside that
                // message.
                for (ChatSysTipsEntity entity : (ArrayList<ChatSysTipsEntity>) tips.getMsg()) {
                    entity.setMessage_id(sendCallback.sendTask.message.getMsgId());
                }
            }

            SysTipsDao.getInstance().saveTips(response.getTips());
            // The reload uses the same dialog id that was given to the tips; if neither id exists,
            // nothing is reloaded.
            if (!TextUtils.isEmpty(response.getDialog_id())) {
                sendCallback.sendTask.manager.loadSysTipsFromDb((response.getDialog_id()));
            } else if (!TextUtils.isEmpty(sendCallback.sendTask.message.getDialog_id())) {
                sendCallback.sendTask.manager.loadSysTipsFromDb((sendCallback.sendTask.message.getDialog_id()));
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The failure is reported on the main thread after the database writes are done; a null
        // callback is skipped.
        if (sendCallback.sendTask.callback != null) {
            sendCallback.sendTask.callback.onSendFailed(sendCallback.sendTask.message);
        }
    }
}
