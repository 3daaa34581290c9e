/*
 * Callback for a delete-dialog request that reports success or failure to an optional caller
 * callback.
 */
package com.cyrotec.app.mass.user.manager;

import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.user.api.NativeChatApi;

class YmtChatManager$5 implements IAPICallback {
    final  YmtChatManager ymtChatManager;

    final YmtChatManager.DelDialogCallback callBack;

    YmtChatManager$5(YmtChatManager ymtChatManager, YmtChatManager.DelDialogCallback callBack) {
        this.ymtChatManager = ymtChatManager;
        this.callBack = callBack;
    }


    /**
     * The result is handled in receivedResponse only.
     */
    @Override
    public void completedResponse(IAPIRequest apiRequest, DataResponse dataResponse) {

    }

    @Override
    public void receivedResponse(IAPIRequest apiRequest,
                                 DataResponse dataResponse) {
        // A missing response or missing data counts as failure, so the caller always hears one
        // outcome.
        if (dataResponse != null && dataResponse.responseData != null) {
            // The data is cast to the delete-dialog response, whose status flag picks success or
            // failure.
            if (!((NativeChatApi.DelDialogResponse) dataResponse.responseData).isStatusError()) {
                if (callBack != null) {
                    callBack.onDeleteSuccess();
                }
            } else {
                if (callBack != null) {
                    callBack.onDeleteFailure();
                }
            }
        } else {
            if (callBack != null) {
                callBack.onDeleteFailure();
            }
        }
    }

}
