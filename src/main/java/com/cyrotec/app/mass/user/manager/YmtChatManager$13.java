/*
 * Marks one dialog as read on a background thread. It updates the conversation for the dialog id
 * with 0, then gets the dialog's pending message ids from MessageOp. If any exist, it batch-sets
 * their local status to 101 and passes them, with the sequence and the code 3, to the manager's
 * updateMessageStatus. A null or empty dialog id does nothing, and onPostExecute adds nothing
 * beyond the superclass.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mars.xlog.Log;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;
import com.cyrotec.app.util.JsonHelper;

import java.util.ArrayList;

class YmtChatManager$13 extends AsyncTask {

    final YmtChatManager manager;
    final long sequence;
    final String dialogId;

    YmtChatManager$13(YmtChatManager ymtChatManager, String str, long j) {
        this.manager = ymtChatManager;
        dialogId = str;
        sequence = j;
    }

    @Override
    @Nullable
    protected Object doInBackground(Object... voids) {
        AppMethodBeat.i(20194);
        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$13", "AsyncTask");
        if (!TextUtils.isEmpty(dialogId)) {
            ConversionOp.getInstance().updateConversionReadByDialogId(0, dialogId);
            ArrayList<Long> unReadMsgIdList = MessageOp.getInstance().getPendingMsgIds(dialogId);
            // With no pending ids, only the conversation update takes effect, and the manager is
            // not called.
            if (unReadMsgIdList.size() != 0) {
                // The boxed list is copied into a primitive array for the batch calls; for
                // example, [5, 9] becomes {5, 9}.
                long[] ids = new long[unReadMsgIdList.size()];
                for (int i = 0; i < unReadMsgIdList.size(); i++) {
                    ids[i] = unReadMsgIdList.get(i).longValue();
                }
                Log.i(YmtChatManager.class.getSimpleName(), "setDialogRead.queryUnreadMsgByDialogId ,ids = " + JsonHelper.toJson(unReadMsgIdList));
                MessageOp.getInstance().updateStatusBatchSafe(ids, 101);
                // This runs inside doInBackground, so updateMessageStatus is also called off the
                // main thread.
                manager.updateMessageStatus(dialogId, sequence, 3, ids);
            }
        }
        AppMethodBeat.o(20194);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        AppMethodBeat.i(20195);
        super.onPostExecute(o);
        AppMethodBeat.o(20195);
    }
}
