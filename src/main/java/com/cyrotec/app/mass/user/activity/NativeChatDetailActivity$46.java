/*
 * Callback for a follow request. It casts the event to Boolean, releases addContactSubscription,
 * stores the value unchanged in isInPhoneBook, and posts NativeChatDetailActivity$46$1 to refresh
 * the UI.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.plugin.common.interfaces.SimpleEventCallback;
import com.cyrotec.app.tools.classmodifier.LocalLog;

class NativeChatDetailActivity$46 extends SimpleEventCallback {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$46(NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCallback(Object object) {
        AppMethodBeat.i(33179);
        (NativeChatDetailActivity$46.this).onFollowResult((Boolean) object);
        AppMethodBeat.o(33179);
    }

    public void onFollowResult(Boolean isInPhoneBook) {
        AppMethodBeat.i(33178);
        // Any Throwable from unsubscribe is logged; the flag is still stored and the UI still
        // refreshed.
        try {
            if (this.this$0.addContactSubscription != null) {
                this.this$0.addContactSubscription.unsubscribe();
                this.this$0.addContactSubscription = null;
            }
        } catch (Throwable e) {
            LocalLog.log(e);
        }

        // Unlike the unfollow callback, this value is not inverted. It must be stored before
        // posting, because the Runnable reads it.
        this.this$0.isInPhoneBook = isInPhoneBook;
        this.this$0.runOnUiThread(new NativeChatDetailActivity$46$1(this));
        AppMethodBeat.o(33178);
    }
}
