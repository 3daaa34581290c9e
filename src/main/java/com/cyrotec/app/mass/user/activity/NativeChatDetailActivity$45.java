/*
 * Callback for an unfollow request. It receives a Boolean, stores its negation in isInPhoneBook,
 * releases removeContactSubscription, and posts NativeChatDetailActivity$45$1 to refresh the
 * views.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatDetailActivity$45 extends SimpleEventCallback {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$45(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCallback(Object object) {
        AppMethodBeat.i(18386);
        (NativeChatDetailActivity$45.this).onUnfollowResult((Boolean) object);
        AppMethodBeat.o(18386);
    }

    public void onUnfollowResult(Boolean isInPhoneBook) {
        AppMethodBeat.i(18385);
        // The value is inverted: true from the callback sets isInPhoneBook to false, which makes
        // the Runnable show the unfollow toast.
        this.this$0.isInPhoneBook = !isInPhoneBook;

        try {
            // Unsubscribe errors are only logged, so the UI refresh is still posted.
            if (this.this$0.removeContactSubscription != null) {
                this.this$0.removeContactSubscription.unsubscribe();
                this.this$0.removeContactSubscription = null;
            }
        } catch (Throwable e) {
            LocalLog.log(e);
        }

        // runOnUiThread runs the Runnable at once if already on the main thread and otherwise
        // posts it there.
        this.this$0.runOnUiThread(new NativeChatDetailActivity$45$1(this));
        AppMethodBeat.o(18385);
    }
}
