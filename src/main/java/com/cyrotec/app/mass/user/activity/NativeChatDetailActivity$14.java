/*
 * Runs a short background pass for the open chat, then merges pre-loaded messages into the
 * activity on the main thread. doInBackground waits, loads system tips for the current dialog from
 * the database and marks that dialog's messages read. onPostExecute then appends the messages
 * given at construction to the activity's list, sorts it and refreshes the adapter, list and
 * history button. It finally cancels the activity's pending timeout callback. All UI changes
 * happen only in onPostExecute, which runs after the background step finishes.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

class NativeChatDetailActivity$14 extends AsyncTask {

    final NativeChatDetailActivity activity;
    /**
     * Messages handed in by the creator. They reach activity.messages only in onPostExecute, after
     * the database work is done.
     */
    final ArrayList loadedMessages;

    NativeChatDetailActivity$14(NativeChatDetailActivity nativechatdetailactivity, ArrayList arraylist) {
        super();
        activity = nativechatdetailactivity;
        loadedMessages = arraylist;
    }

    @Nullable
    protected Object doInBackground(Object[] params) {
        AppMethodBeat.i(19237);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$14", "AsyncTask");
        try {
            // Waits 200 ms before touching the database. An interrupt is only logged, and the work
            // carries on.
            Thread.sleep(200L);
        } catch (InterruptedException interruptedexception) {
            LocalLog.log(interruptedexception);
        }

        // Tips are loaded only for a non-empty dialog id. The mark-read call below runs whatever
        // the id is.
        if (!TextUtils.isEmpty(activity.dialogId)) {
            YmtChatManager.getInstance().loadSysTipsFromDb(activity.dialogId);
        }

        MessageOp.getInstance().markReadByDialog(activity.dialogId);
        AppMethodBeat.o(19237);
        return null;
    }

    protected void onPostExecute(Object obj) {
        AppMethodBeat.i(19238);
        super.onPostExecute(obj);

        // Creating the list on demand lets addAll run even when the activity had no list yet.
        if (activity.messages == null) {
            activity.messages = new ArrayList();
        }

        activity.messages.addAll(loadedMessages);
        // Sorting after the append puts the new messages in order among the existing ones before
        // the adapter redraws.
        YmtChatManager.getInstance().sortMessages(activity.messages);
        activity.messageAdapter.notifyDataSetChanged();
        activity.refreshMessageList();
        NativeChatDetailActivity.refreshHistoryButton(activity);

        // Removing the timeout runnable keeps it from firing after loading has finished. This is
        // skipped when none was posted.
        if (activity.timeoutRunnable != null) {
            NativeChatDetailActivity.mainHandler.removeCallbacks(activity.timeoutRunnable);
        }
        AppMethodBeat.o(19238);
    }
}
