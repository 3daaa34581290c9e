/*
 * Loads the stored messages of one dialog from MessageOp on a background thread, starting at the
 * given sequence value. Back on the main thread, it sorts them through the manager and hands them
 * to the callback. If the dialog id is null or empty, no query runs and null is passed on to
 * sortMessages and the callback.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

class YmtChatManager$1 extends AsyncTask {

    final YmtChatManager manager;
    final long sequence;
    final LoadHistoryMsgCallback callback;
    final String dialogId;

    YmtChatManager$1(YmtChatManager ymtChatManager, String str, long j, LoadHistoryMsgCallback loadHistoryMsgCallback) {
        this.manager = ymtChatManager;
        dialogId = str;
        sequence = j;
        callback = loadHistoryMsgCallback;
    }

    @Override
    @Nullable
    protected Object doInBackground(Object... voids) {
        AppMethodBeat.i(20071);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$1", "AsyncTask");
        // TextUtils.isEmpty treats both null and "" as empty, so either one skips the database
        // query.
        ArrayList<YmtMessage> messages = TextUtils.isEmpty(dialogId) ? null : MessageOp.getInstance().getMessagesFromMsgId(sequence, dialogId);
        AppMethodBeat.o(20071);
        return messages;
    }

    @Override
    protected void onPostExecute(Object o) {
        AppMethodBeat.i(20072);
        super.onPostExecute(o);
        // Without a callback, the loaded list is dropped and not even sorted.
        if (callback != null) {
            manager.sortMessages((ArrayList) o);
            callback.onHistoryMsgLoaded((ArrayList) o, false);
        }
        AppMethodBeat.o(20072);
    }
}
