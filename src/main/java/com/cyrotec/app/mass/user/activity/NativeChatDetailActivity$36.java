/*
 * Callback for adding a quick message, which dismisses the progress dialog on either outcome. On a
 * response without a status error, it saves any returned quick-message list through
 * UserAuthPrefrences on an RxJava io thread. It also clears the input, resets the quick-message
 * state and switches from the add layout back to the quick-message list. A failure only runs the
 * base handling.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.internet.api.APICallback;
import com.cyrotec.app.internet.api.IAPIRequest;
import com.cyrotec.app.internet.api.IAPIResponse;
import com.cyrotec.app.mass.user.UserAuthPrefrences;
import com.cyrotec.app.mass.user.api.NativeChatApi;

import org.apache.http.Header;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class NativeChatDetailActivity$36 extends APICallback {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$36(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    public void completedResponse(IAPIRequest request, IAPIResponse response) {
        AppMethodBeat.i(33159);
        activity.dismissProgressDialog();
        if (!response.isStatusError()) {
            final NativeChatApi.QuickMessageAddResponse resp = (NativeChatApi.QuickMessageAddResponse) response;
            if (resp.res != null) {
                // save the returned quick messages on an io thread
                Observable.just(null).map(new Func1<Object, Object>() {
                    public Object call(Object object) {
                        AppMethodBeat.i(33133);
                        AppMethodBeat.i(33161);
                        if (resp.res != null) {
                            UserAuthPrefrences.getInstance().saveQuickMessages(resp.res);
                        }
                        AppMethodBeat.o(33161);
                        AppMethodBeat.o(33133);
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }
            // These UI updates run even when res is null, as long as the response had no status
            // error.
            activity.quickMessageInput.setText("");
            NativeChatDetailActivity.resetQuickMessageState(activity);
            activity.quickMessageLayout.setVisibility(0);
            activity.addQuickMessageLayout.setVisibility(8);
        }
        AppMethodBeat.o(33159);
    }

    @Override
    public void failedResponse(int statusCode, String error, Header[] headers) {
        AppMethodBeat.i(33160);
        super.failedResponse(statusCode, error, headers);
        activity.dismissProgressDialog();
        AppMethodBeat.o(33160);
    }
}
