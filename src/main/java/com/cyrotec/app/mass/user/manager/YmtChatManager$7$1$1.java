/*
 * Runs after a successful send, off the main thread, to store the server's result for the sent
 * message. It records the server's dialog id and action time for the message, saves any returned
 * tips and reloads the dialog's tips through the manager. Then, on the main thread, it reports
 * success to the sender's callback.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.database.SysTipsDao;

class YmtChatManager$7$1$1 extends AsyncTask<Void, Void, Void> {
    final  YmtChatManager$7$1 sendCallback;

    final NativeChatApi.SentMsgResponse response;

    final int type;

    YmtChatManager$7$1$1(YmtChatManager$7$1 sendCallback, NativeChatApi.SentMsgResponse response, int type) {
        this.sendCallback = sendCallback;
        this.response = response;
        this.type = type;
    }

    @Nullable
    @Override
    protected Void doInBackground(Void... params) {
        // The server's result is written only when it carries a dialog id; tips are saved either
        // way.
        if (!TextUtils.isEmpty(response.getDialog_id())) {
            // The server's dialog id replaces the local one, so a message sent before its dialog
            // existed is moved to the server's dialog.
            if (!response.getDialog_id().equals(sendCallback.sendTask.message.getDialog_id())) {
                sendCallback.sendTask.message.setDialog_id(response.getDialog_id());
            }
            MessageOp.getInstance().updateMessageAndContent(type,
                    sendCallback.sendTask.message.getStatus(), sendCallback.sendTask.message.getMsgId(), response.getAction_time(), response.getDialog_id());
        }
        SysTipsDao.getInstance().saveTips(response.getTips());

        // This uses the message's dialog id, which already holds the server's value when one was
        // returned.
        sendCallback.sendTask.manager.loadSysTipsFromDb((sendCallback.sendTask.message.getDialog_id()));

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so the callback can update the UI directly; a
        // null callback is skipped.
        if (sendCallback.sendTask.callback != null) {
            sendCallback.sendTask.callback.onSendSuccess(sendCallback.sendTask.message);

        }
    }
}
