/*
 * Handles the response for one page of the dialog-initialization request. On a non-error,
 * non-empty response, it saves the conversations and updates friends from them on an IO thread. On
 * the main thread it then marks the page as done in plugin preferences, stores the server message
 * sequence in the manager's msgSequence and in AppPreferences, sets the dialogs-initialized flag,
 * and posts the list on a per-page bus topic. A null, error or empty response changes nothing.
 * completedResponse is empty.
 */
package com.cyrotec.app.mass.user.manager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.DataResponse;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.mass.AppPreferences;
import com.cyrotec.app.mass.user.api.NativeChatApi;
import com.cyrotec.app.mass.user.database.FriendOp;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.dao.ConversionOp;
import com.cyrotec.app.push.entity.YmtConversation;
import com.cyrotec.app.rxbus.RxEvents;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class YmtChatManager$12 implements IAPICallback {

    final YmtChatManager manager;
    final int pageIndex;

    YmtChatManager$12(YmtChatManager ymtChatManager, int i) {
        this.manager = ymtChatManager;
        pageIndex = i;
    }

    public void receivedResponse(IAPIRequest apiRequest, DataResponse apiResponse) {
        AppMethodBeat.i(32801);

        if (!(apiResponse == null || apiResponse.responseData == null)) {
            NativeChatApi.InitDialogResponse initDialogResponse = (NativeChatApi.InitDialogResponse) apiResponse.responseData;
            if (initDialogResponse != null && !initDialogResponse.isStatusError()) {
                ArrayList<YmtConversation> result = initDialogResponse.getResult();
                // An empty page leaves the page flag, the sequence and the initialized flag
                // untouched, and posts no event.
                if (result == null || result.size() == 0) {
                    AppMethodBeat.o(32801);
                    return;
                }
                // Store the conversations off the main thread, then publish them on the main thread
                Observable.just(ConversionOp.getInstance()).subscribeOn(Schedulers.io()).doOnNext(conversionOp -> {
                    AppMethodBeat.i(33282);
                    conversionOp.saveConversations(result);
                    FriendOp.getInstance().updateFromConversations(result);
                    AppMethodBeat.o(33282);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(conversionOp -> {
                    AppMethodBeat.i(33281);
                    // For pageIndex 2 this writes the key "init_dialog_page_2" with the value 1;
                    // apply() saves it asynchronously.
                    YmtPluginApp.getPluginPrefrs().getPreferences().edit().putInt("init_dialog_page_" + pageIndex, 1).apply();
                    // The previous value returned by getAndSet is discarded, so this works as an
                    // atomic set.
                    manager.msgSequence.getAndSet(initDialogResponse.getMsg_sequence());
                    AppPreferences.getInstance().setMsgSequence(initDialogResponse.getMsg_sequence());
                    AppPreferences.getInstance().setDialogInitialized(true);
                    // Page 2 posts on "conversion_init_2"; subscribers receive the same list that
                    // was just saved.
                    RxEvents.getInstance().post("conversion_init_" + pageIndex, result);
                    AppMethodBeat.o(33281);
                });
            }
        }
        AppMethodBeat.o(32801);
    }

    public void completedResponse(IAPIRequest apiRequest, DataResponse apiResponse) {
    }
}
