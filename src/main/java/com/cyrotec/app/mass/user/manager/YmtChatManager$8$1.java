/*
 * Fetch callback for the history loader's fallback path: each batch of new messages goes to the
 * loader's history callback, flagged true, and is dropped when that callback is null; the finish
 * signal is ignored.
 */
package com.cyrotec.app.mass.user.manager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

class YmtChatManager$8$1 implements YmtChatManager.FetchNewMessageCallBack {
    final YmtChatManager$8 loadTask;

    YmtChatManager$8$1(YmtChatManager$8 loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onNewMessages(ArrayList<YmtMessage> newMessages) {
        AppMethodBeat.i(20209);
        if (this.loadTask.callback != null) {
            this.loadTask.callback.onHistoryMsgLoaded(newMessages, true);
        }
        AppMethodBeat.o(20209);
    }

    @Override
    public void onFetchFinished() {
    }
}
