/*
 * Scroll listener for the message list that acts only when scrolling stops (state 0, idle) and
 * only for seller accounts. If the first item is fully visible, it loads older messages; otherwise
 * it refreshes the history state.
 */
package com.cyrotec.app.mass.user.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.manager.UserInfoManager;

class NativeChatDetailActivity$3 extends RecyclerView.OnScrollListener {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$3(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        AppMethodBeat.i(86404);
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == 0) {
            // A top item that is only partly visible, or an empty list (position -1), takes the
            // else branch.
            if (activity.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                if (UserInfoManager.getInstance().isSeller()) {
                    NativeChatDetailActivity.loadOlderMessages(activity);
                }
            } else if (UserInfoManager.getInstance().isSeller()) {
                NativeChatDetailActivity.refreshHistoryState(activity);
            }
        }
        AppMethodBeat.o(86404);
    }
}
