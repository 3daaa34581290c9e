/*
 * Second stage of the history load, started after the server fetch reports completion: it reads
 * stored messages for the outer task's dialog in the background. On the main thread it sorts them
 * through the manager and hands them to the history callback flagged false.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

/**
 * Runs after the server fetch finishes and then delivers the list loaded from the database.
 */
class YmtChatManager$9$1$1 extends AsyncTask<Void, Void, ArrayList<YmtMessage>> {
    final YmtChatManager$9$1 fetchCallback;

    YmtChatManager$9$1$1(YmtChatManager$9$1 fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    @Nullable
    protected ArrayList<YmtMessage> doInBackground(Void... voids) {
        AppMethodBeat.i(20063);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$9$1$1", "AsyncTask");
        ArrayList<YmtMessage> messages = null;
        // Reaches the dialog id, type and message type through the fetch callback's loadTask
        // reference; an empty id leaves the result null.
        if (!TextUtils.isEmpty(this.fetchCallback.loadTask.dialogId)) {
            messages = MessageOp.getInstance().loadMessagesPage(this.fetchCallback.loadTask.dialogId, this.fetchCallback.loadTask.dialogType, this.fetchCallback.loadTask.msgType);
        }
        AppMethodBeat.o(20063);
        return messages;
    }

    @Override
    protected void onPostExecute(ArrayList<YmtMessage> list) {
        AppMethodBeat.i(20064);
        super.onPostExecute(list);
        // delivers the result loaded above
        if (!(list == null || list.size() == 0)) {
            this.fetchCallback.loadTask.manager.sortMessages(list);
            this.fetchCallback.loadTask.callback.onHistoryMsgLoaded(list, false);
        }
        AppMethodBeat.o(20064);
    }
}
