/*
 * Callback for a paged history load: it always stops the refresh spinner, and when messages
 * arrived it merges them ahead of those already held, re-sorts, refreshes the adapter and
 * schedules a scroll.
 */
package com.cyrotec.app.mass.user.activity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.mass.user.callbacks.LoadHistoryMsgCallback;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.push.entity.YmtMessage;

import java.util.ArrayList;

class NativeChatDetailActivity$1$1 implements LoadHistoryMsgCallback {
    final NativeChatDetailActivity$1 this$0;

    NativeChatDetailActivity$1$1(NativeChatDetailActivity$1 pullListener) {
        this.this$0 = pullListener;
    }

    @Override
    public void onHistoryMsgLoaded(ArrayList<YmtMessage> arrayList, boolean z) {
        AppMethodBeat.i(18770);
        this.this$0.activity.swipeRefreshLayout.setRefreshing(false);
        // Null or empty pages leave messages and the adapter untouched; only the spinner stop
        // above takes effect.
        if (arrayList != null && arrayList.size() > 0) {
            if (this.this$0.activity.messages == null) {
                this.this$0.activity.messages = arrayList;
            } else {
                // Older messages go in at index 0, ahead of the current list, before the sort
                // reorders everything.
                this.this$0.activity.messages.addAll(0, arrayList);
            }
            YmtChatManager.getInstance().sortMessages(this.this$0.activity.messages);
            this.this$0.activity.messageAdapter.notifyDataSetChanged();
            this.this$0.activity.swipeRefreshLayout.postDelayed(new NativeChatDetailActivity$1$1$1(this, arrayList), 200);
        }
        AppMethodBeat.o(18770);
    }
}
