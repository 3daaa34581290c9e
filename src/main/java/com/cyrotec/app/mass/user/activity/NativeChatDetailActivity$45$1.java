/*
 * Refreshes the unfollow UI on the main thread after NativeChatDetailActivity$45 has stored the
 * new isInPhoneBook value, then closes the progress dialog.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.util.ToastUtil;

/**
 * 取消关注后更新界面
 */
class NativeChatDetailActivity$45$1 implements Runnable {
    final NativeChatDetailActivity$45 this$1;

    NativeChatDetailActivity$45$1(NativeChatDetailActivity$45 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        AppMethodBeat.i(18749);
        // The flag was already inverted by onUnfollowResult. If the peer is still in the phone
        // book, unfocusRedSpot is hidden with no toast; otherwise a success toast shows and the
        // spot appears.
        if (this.this$1.this$0.isInPhoneBook) {
            this.this$1.this$0.unfocusRedSpot.setVisibility(View.GONE);
        } else {
            ToastUtil.show("取消关注成功");
            this.this$1.this$0.unfocusRedSpot.setVisibility(View.VISIBLE);
        }
        // For official accounts both views end hidden, overriding the branch above.
        if (YmtChatManager.getInstance().isOfficialAccount(this.this$1.this$0.peerUid, this.this$1.this$0.peerType)) {
            this.this$1.this$0.headerTipView.setVisibility(View.GONE);
            this.this$1.this$0.unfocusRedSpot.setVisibility(View.GONE);
        }

        // The progress dialog is closed last, on every path.
        this.this$1.this$0.dismissProgressDialog();
        AppMethodBeat.o(18749);
    }
}
