/*
 * Deletes one chat message in the background and, when the deleted message was at the end of the
 * list, refreshes the conversation's summary from the messages that remain. The activity's message
 * DAO, message list and conversation are shared with the activity. The caller passes the deleted
 * message's list index as the single task argument.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

class NativeChatDetailActivity$67 extends AsyncTask<Integer, Integer, String> {
    final NativeChatDetailActivity activity;
    final YmtMessage val$message;

    NativeChatDetailActivity$67(NativeChatDetailActivity activity, YmtMessage message) {
        super();
        this.activity = activity;
        this.val$message = message;
    }

    @Override
    @Nullable
    protected String doInBackground(Integer... params) {
        // Matrix method-trace entry marker; the matching o call with the same id closes it before
        // the return.
        AppMethodBeat.i(33119);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/activity/NativeChatDetailActivity$67", "AsyncTask");
        // The stored row is removed on every run, before the index is looked at.
        this.activity.messageDao.deleteMessage(this.val$message.getMsgId());

        // A negative index is clamped to 0, so with one message left an index of -1 still names
        // message 0 as the new tail.
        if (params[0] < 0) {
            params[0] = 0;
        }

        // Only the last message changes the conversation summary
        if (params[0] == this.activity.messageList.size() - 1 || this.activity.messageList.isEmpty()) {
            // Entered when the index equals size minus one, e.g. index 4 with 5 messages
            // left, so the new tail becomes the summary, or when no messages are left.
            try {
                if (this.activity.messageList.size() > 0) {
                    if (this.activity.conversation != null) {
                        this.activity.conversation.setSummary(((YmtMessage) this.activity.messageList.get(params[0])).getContent());
                    }
                    ConversionOp.getInstance().updateConversion((YmtMessage) this.activity.messageList.get(params[0]));
                } else if (this.activity.messageList.size() == 0) {
                    // With no messages left, the deleted message itself is passed on with its
                    // content emptied, so the conversation record gets a blank summary.
                    this.val$message.setContent("");
                    if (this.activity.conversation != null) {
                        this.activity.conversation.setSummary("");
                    }
                    ConversionOp.getInstance().updateConversion(this.val$message);
                }
            } catch (Exception e) {
                // Any exception from the list read or the conversation update is logged, and the
                // deletion above stays in place.
                LocalLog.log(e);
            }
        }
        AppMethodBeat.o(33119);
        return null;
    }
}
