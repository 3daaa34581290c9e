/*
 * Handles the fetch-new-messages response. A null response or an error status only calls
 * onFetchFinished. On success, it first rewrites each message's status in memory: 0, 1 and 2
 * become 100, 3 becomes 101, and any other value stays unchanged. A thread-pool AsyncTask then
 * stores the message content through updateMessagesContent and, back on the main thread, passes
 * the list to onNewMessages. The success path never calls onFetchFinished. If the result is null,
 * nothing is stored and onNewMessages receives null.
 */
package com.cyrotec.app.mass.user.manager;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.database.MessageOp;
import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.tools.classmodifier.ThreadMonitor;

import java.util.ArrayList;
import java.util.Iterator;

class YmtChatManager$14 implements IAPICallback {

    final YmtChatManager manager;
    final YmtChatManager.FetchNewMessageCallBack callback;

    YmtChatManager$14(YmtChatManager ymtChatManager, YmtChatManager.FetchNewMessageCallBack fetchNewMessageCallBack) {
        this.manager = ymtChatManager;
        callback = fetchNewMessageCallBack;
    }

    public void receivedResponse(IAPIRequest apiRequest, DataResponse apiResponse) {
        AppMethodBeat.i(32819);
        if (apiResponse == null || apiResponse.responseData == null) {
            if (callback != null) {
                callback.onFetchFinished();
            }
        } else {
            NativeChatApi.InitMsgResponse initMsgResponse = (NativeChatApi.InitMsgResponse) apiResponse.responseData;
            if (initMsgResponse.isStatusError()) {
                if (callback != null) {
                    callback.onFetchFinished();
                }
            } else {
                ArrayList<YmtMessage> result = initMsgResponse.getResult();
                if (result != null) {
                    Iterator<YmtMessage> it = result.iterator();
                    while (it.hasNext()) {
                        YmtMessage msg = it.next();
                        // Example: a message arriving with status 3 leaves this loop as 101,
                        // status 1 becomes 100, and status 5 stays 5.
                        if (msg.getStatus() == 1) {
                            msg.setStatus(100);
                        } else if (msg.getStatus() == 2) {
                            msg.setStatus(100);
                        } else if (msg.getStatus() == 3) {
                            msg.setStatus(101);
                        } else if (msg.getStatus() == 0) {
                            msg.setStatus(100);
                        }
                    }
                }
                // Final copies let the anonymous AsyncTask capture the response and list; the
                // background step calls getResult() again instead of using arrayList.
                final NativeChatApi.InitMsgResponse initMsgResponse2 = initMsgResponse;
                final ArrayList arrayList = result;
                new AsyncTask() {
                    @Override
                    @Nullable
                    protected Object doInBackground(Object... voids) {
                        AppMethodBeat.i(20050);
                        ThreadMonitor.preRunAction("com/cyrotec/app/mass/user/manager/YmtChatManager$14$1", "AsyncTask");
                        if (initMsgResponse2.getResult() != null) {
                            MessageOp.getInstance().updateMessagesContent(initMsgResponse2.getResult());
                        }
                        AppMethodBeat.o(20050);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        AppMethodBeat.i(20051);
                        super.onPostExecute(o);
                        if (callback != null) {
                            callback.onNewMessages(arrayList);
                        }
                        AppMethodBeat.o(20051);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[0]);
            }
        }
        AppMethodBeat.o(32819);
    }

    public void completedResponse(IAPIRequest apiRequest, DataResponse apiResponse) {
    }
}
