/*
 * API callback for a new-message fetch. A usable response hands any conversations to the manager
 * for conversion and any tips to the manager for saving, then calls onNewMessages on the optional
 * caller callback. A null response, null data or a status error skips both steps and calls
 * onFetchFinished instead.
 */
package com.cyrotec.app.mass.user.manager;

import com.tencent.mars.xlog.Log;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.plugin.common.api.NativeChatApi;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;
import java.util.List;

class YmtChatManager$2 implements IAPICallback {
    final YmtChatManager manager;

    final YmtChatManager.FetchNewMessageCallBack callBack;

    YmtChatManager$2(YmtChatManager ymtChatManager, YmtChatManager.FetchNewMessageCallBack fetchNewMessageCallBack) {
        this.manager = ymtChatManager;

        this.callBack = fetchNewMessageCallBack;
    }

    /**
     * Left empty; all handling happens in receivedResponse.
     */
    public void completedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
    }

    public void receivedResponse(IAPIRequest iAPIRequest, DataResponse dataResponse) {
        AppMethodBeat.i(32810);
        // Every early return still notifies a non-null callback, so a caller waiting on the fetch
        // is told it ended.
        if ((dataResponse == null) || (dataResponse.responseData == null)) {
            if (this.callBack != null) {
                this.callBack.onFetchFinished();
            }
            AppMethodBeat.o(32810);
            return;
        }
        // The cast assumes the data is a NewMessageAllResponse; any other type would throw
        // ClassCastException.
        NativeChatApi.NewMessageAllResponse newMessageAllResponse = (NativeChatApi.NewMessageAllResponse) dataResponse.responseData;
        if (newMessageAllResponse.isStatusError()) {
            if (this.callBack != null) {
                this.callBack.onFetchFinished();
            }
            AppMethodBeat.o(32810);
            return;
        }
        // Null or empty lists are skipped, so the manager is only called with content.
        if ((newMessageAllResponse.getResult() != null) && (newMessageAllResponse.getResult().size() != 0)) {
            Log.i(getClass().getSimpleName(), "on new message");
            this.manager.convertConversions((List) newMessageAllResponse.getResult());
        }
        if ((newMessageAllResponse.getTips() != null) && (newMessageAllResponse.getTips().size() != 0)) {
            Log.i(getClass().getSimpleName(), "on new tips");
            this.manager.saveChatTips(newMessageAllResponse.getTips());
        }
        if (this.callBack != null) {
            // The list passed here is always empty; fetched messages reach the manager through
            // convertConversions, not through this callback.
            this.callBack.onNewMessages(new ArrayList<YmtMessage>());
        }
        AppMethodBeat.o(32810);
    }
}
