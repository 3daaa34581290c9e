/*
 * Refreshes the follow UI on the main thread from isInPhoneBook, which NativeChatDetailActivity$46
 * sets before posting this, then closes the progress dialog.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.util.ToastUtil;

class NativeChatDetailActivity$46$1 implements Runnable {
    final NativeChatDetailActivity$46 this$1;

    NativeChatDetailActivity$46$1(NativeChatDetailActivity$46 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        AppMethodBeat.i(33132);
        // Both branches hide headerTipView. When followed, a toast shows and unfocusRedSpot is
        // hidden; when not followed, the spot is shown.
        if (this.this$1.this$0.isInPhoneBook) {
            ToastUtil.show("已关注");
            this.this$1.this$0.headerTipView.setVisibility(View.GONE);
            this.this$1.this$0.unfocusRedSpot.setVisibility(View.GONE);
        } else {
            this.this$1.this$0.headerTipView.setVisibility(View.GONE);
            this.this$1.this$0.unfocusRedSpot.setVisibility(View.VISIBLE);
        }

        // Official accounts end with both views hidden, whichever branch ran.
        if (YmtChatManager.getInstance().isOfficialAccount(this.this$1.this$0.peerUid, this.this$1.this$0.peerType)) {
            this.this$1.this$0.headerTipView.setVisibility(View.GONE);
            this.this$1.this$0.unfocusRedSpot.setVisibility(View.GONE);
        }

        this.this$1.this$0.dismissProgressDialog();
        AppMethodBeat.o(33132);
    }
}
