/*
 * History loader that always goes to the server: the background step only loads the dialog's
 * system tips and returns null, and onPostExecute then starts the manager's initial fetch with
 * fromId, startSeq and size. Its YmtChatManager$9$1 callback forwards new messages as they arrive
 * and, when the fetch ends, reloads and delivers the stored page. Because onPostExecute runs only
 * after doInBackground, the tips are loaded before the fetch begins.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

class YmtChatManager$9 extends AsyncTask<Void, Void, ArrayList<YmtMessage>> {
    final LoadHistoryMsgCallback callback;
    final String dialogId;
    final int dialogType;
    final long fromId;
    final int msgType;
    final int size;
    final int startSeq;
    final YmtChatManager manager;

    YmtChatManager$9(YmtChatManager manager, String dialogId, long fromId,
                     int startSeq, int size, LoadHistoryMsgCallback callback, int dialogType, int msgType) {
        this.manager = manager;
        this.dialogId = dialogId;
        this.fromId = fromId;
        this.startSeq = startSeq;
        this.size = size;
        this.callback = callback;
        this.dialogType = dialogType;
        this.msgType = msgType;
    }

    @Override
    @Nullable
    protected ArrayList<YmtMessage> doInBackground(Void... voids) {
        AppMethodBeat.i(20214);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$9", "AsyncTask");
        ArrayList<YmtMessage> list = loadSysTips(voids);
        AppMethodBeat.o(20214);
        return list;
    }

    @Nullable
    protected ArrayList<YmtMessage> loadSysTips(Void... voids) {
        AppMethodBeat.i(20211);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$9", "AsyncTask");
        // An empty dialog id only skips the tip load; the fetch below still starts with that id.
        if (!TextUtils.isEmpty(this.dialogId)) {
            this.manager.loadSysTipsFromDb(this.dialogId);
        }
        AppMethodBeat.o(20211);
        // Always null, so the list handed on to handleResult and YmtChatManager$9$1 is null on
        // every run.
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<YmtMessage> list) {
        AppMethodBeat.i(20213);
        handleResult(list);
        AppMethodBeat.o(20213);
    }

    protected void handleResult(ArrayList<YmtMessage> list) {
        AppMethodBeat.i(20212);
        super.onPostExecute(list);
        // Unlike YmtChatManager$8, there is no empty-result check here, so every run reaches this
        // fetch.
        this.manager.fetchInitialMessages(this.dialogId, this.fromId, this.startSeq, this.size, new YmtChatManager$9$1(this, list));
        AppMethodBeat.o(20212);
    }
}
