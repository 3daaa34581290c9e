/*
 * Saves the chat input draft for the current dialog off the main thread, then reloads that
 * conversation and broadcasts it. doInBackground writes the draft and queries the conversation by
 * dialogId. onPostExecute runs on the UI thread: it posts the conversation in a one-element list
 * on the chat_dialogs_update event and refreshes the unread chat count.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.plugin.common.manager.UnreadMessageManager;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.rxbus.RxEvents;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;

class NativeChatDetailActivity$53 extends AsyncTask<Void, Void, YmtConversation> {
    final NativeChatDetailActivity activity;
    final String draftText;

    NativeChatDetailActivity$53(NativeChatDetailActivity nativeChatDetailActivity, String str) {
        this.activity = nativeChatDetailActivity;
        this.draftText = str;
    }

    @Nullable
    protected YmtConversation doInBackground(Void... voidArr) {
        AppMethodBeat.i(33096);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$53", "AsyncTask");
        YmtConversation ymtConversation = null;
        try {
            // With a null or empty dialogId nothing is saved and null is returned, so
            // onPostExecute posts no event.
            if (!TextUtils.isEmpty(this.activity.dialogId)) {
                ConversionOp.getInstance().updateDraft(this.activity.dialogId, this.draftText);
                ymtConversation = ConversionOp.getInstance().queryConversionByDialogId(this.activity.dialogId);
            }
        } catch (Exception e) {
            LocalLog.log(e);
            e.printStackTrace();
        }
        AppMethodBeat.o(33096);
        return ymtConversation;
    }

    protected void onPostExecute(YmtConversation ymtConversation) {
        AppMethodBeat.i(33099);
        super.onPostExecute(ymtConversation);
        if (ymtConversation != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(ymtConversation);
            RxEvents.getInstance().post("chat_dialogs_update", arrayList);
            UnreadMessageManager.getInstance().updateChatMsgUnread();
        }
        AppMethodBeat.o(33099);
    }
}
