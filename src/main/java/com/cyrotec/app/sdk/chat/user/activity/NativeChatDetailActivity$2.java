/*
 * Scroll listener that acts once the list comes to rest. It hides the load-history button when the
 * first item is fully visible and shows it otherwise. Both actions only happen for a logged-in
 * user.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.manager.UserInfoManager;

class NativeChatDetailActivity$2 extends RecyclerView.OnScrollListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$2(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
        super.onScrollStateChanged(recyclerView, n);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so nothing changes while the list is being
        // dragged or is settling.
        if (n == 0) {
            if (this.this$0.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    this.this$0.hideLoadHistoryButton();
                }
            } else if (UserInfoManager.getInstance().isLoggedIn()) {
                this.this$0.showLoadHistoryButton();
            }
        }
    }
}
