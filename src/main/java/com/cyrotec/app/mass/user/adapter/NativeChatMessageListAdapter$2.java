/*
 * Long-press handler for one chat row: it keeps the adapter, the row's message and that row's view
 * holder, and on a long click asks the adapter to open its operation dialog anchored on the
 * holder's long-click layout.
 */
package com.cyrotec.app.mass.user.adapter;

import com.cyrotec.app.push.entity.YmtMessage;
import com.cyrotec.app.mass.user.view.LongClickLinearLayout;

class NativeChatMessageListAdapter$2 implements LongClickLinearLayout.LongClickListener {
    final NativeChatMessageListAdapter adapter;
    final YmtMessage message;
    final NativeChatMessageListAdapter.NativeChatMessageViewHolder holder;

    NativeChatMessageListAdapter$2(NativeChatMessageListAdapter adapter, YmtMessage message, NativeChatMessageListAdapter.NativeChatMessageViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onLongClick() {
        adapter.showOperationDialog(message, holder.longClickLayout);
    }
}
