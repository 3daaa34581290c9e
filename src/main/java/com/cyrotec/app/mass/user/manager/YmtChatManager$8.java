/*
 * Loads one page of a dialog's history on a background thread and delivers it on the main thread.
 * The background step loads system tips through the manager, then reads stored messages for the
 * dialog between startSeq and endSeq. If that yields nothing, the manager's initial fetch runs
 * with the timestamp, dialog type and message type, and its results reach the history callback
 * through YmtChatManager$8$1, flagged true. Otherwise the manager sorts the page and it is
 * delivered flagged false.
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

class YmtChatManager$8 extends AsyncTask<Void, Void, ArrayList<YmtMessage>> {
    final LoadHistoryMsgCallback callback;
    final String dialogId;
    final int dialogType;
    final int endSeq;
    final int msgType;
    final int startSeq;
    final long timestamp;
    final YmtChatManager manager;

    YmtChatManager$8(YmtChatManager manager, String dialogId, int startSeq, int endSeq, long timestamp, int dialogType, int msgType, LoadHistoryMsgCallback loadHistoryMsgCallback) {
        this.manager = manager;
        this.dialogId = dialogId;
        this.startSeq = startSeq;
        this.endSeq = endSeq;
        this.timestamp = timestamp;
        this.dialogType = dialogType;
        this.msgType = msgType;
        this.callback = loadHistoryMsgCallback;
    }

    @Override
    @Nullable
    protected ArrayList<YmtMessage> doInBackground(Void... voids) {
        AppMethodBeat.i(20103);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$8", "AsyncTask");
        ArrayList<YmtMessage> list = loadMessages(voids);
        AppMethodBeat.o(20103);
        return list;
    }

    @Nullable
    protected ArrayList<YmtMessage> loadMessages(Void... voids) {
        AppMethodBeat.i(20100);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$8", "AsyncTask");
        ArrayList<YmtMessage> messages = null;
        // An empty or null dialog id skips the database and returns null, which handleResult
        // treats like an empty page, starting the server fetch with that same id.
        if (!TextUtils.isEmpty(this.dialogId)) {
            this.manager.loadSysTipsFromDb(this.dialogId);
            messages = MessageOp.getInstance().loadMessagesPage(this.dialogId, this.startSeq, this.endSeq);
        }
        AppMethodBeat.o(20100);
        return messages;
    }

    @Override
    protected void onPostExecute(ArrayList<YmtMessage> list) {
        AppMethodBeat.i(20102);
        handleResult(list);
        AppMethodBeat.o(20102);
    }

    protected void handleResult(ArrayList<YmtMessage> list) {
        AppMethodBeat.i(20101);
        super.onPostExecute(list);
        // A null list and a list of size 0 take the same fallback, and no local page is delivered
        // in that case.
        if (list == null || list.size() == 0) {
            this.manager.fetchInitialMessages(this.dialogId, this.timestamp, this.dialogType, this.msgType, new YmtChatManager$8$1(this));
            AppMethodBeat.o(20101);
            return;
        }
        this.manager.sortMessages(list);
        // The callback is used without a null check on this path, so it must be set whenever
        // stored rows exist.
        this.callback.onHistoryMsgLoaded(list, false);
        AppMethodBeat.o(20101);
    }
}
