/*
 * Callback for the history loader's server fetch: new message batches go straight to the history
 * callback, flagged true, and are skipped when it is null. Once the fetch finishes, a
 * YmtChatManager$9$1$1 task is started on the thread pool to deliver the stored page.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

class YmtChatManager$9$1 implements YmtChatManager.FetchNewMessageCallBack {
    final YmtChatManager$9 loadTask;
    final ArrayList list;

    YmtChatManager$9$1(YmtChatManager$9 loadTask, ArrayList arrayList) {
        this.loadTask = loadTask;
        this.list = arrayList;
    }

    @Override
    public void onNewMessages(ArrayList<YmtMessage> newMessages) {
        AppMethodBeat.i(20187);
        if (this.loadTask.callback != null) {
            this.loadTask.callback.onHistoryMsgLoaded(newMessages, true);
        }
        AppMethodBeat.o(20187);
    }

    @Override
    public void onFetchFinished() {
        AppMethodBeat.i(20188);
        new YmtChatManager$9$1$1(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        AppMethodBeat.o(20188);
    }
}
