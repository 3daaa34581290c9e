/*
 * Pull listener for the chat's refresh layout: pulling and reaching the refresh threshold only
 * log, while onRefreshing asks YmtChatManager for a page of 20 history messages and hands the
 * reply to NativeChatDetailActivity$1$1.
 */
package com.cyrotec.app.mass.user.activity;

import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user.manager.YmtChatManager;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.push.entity.YmtMessage;

class NativeChatDetailActivity$1 implements SwipeRefreshLayoutWithHeaderView.OnPullListener {
    final NativeChatDetailActivity activity;

    NativeChatDetailActivity$1(NativeChatDetailActivity activity) {
        this.activity = activity;
    }

    public void onPulling(View view) {
        AppMethodBeat.i(18509);
        LogUtil.e("onPulling");
        AppMethodBeat.o(18509);
    }

    public void onCanRefreshing(View view) {
        AppMethodBeat.i(18510);
        LogUtil.e("onCanRefreshing");
        AppMethodBeat.o(18510);
    }

    public void onRefreshing(View view) {
        AppMethodBeat.i(18511);
        LogUtil.e("onRefreshing");
        int msgId = 0;
        // size is 0 when messages is null; msgId stays 0 when the list is null or empty.
        int size = this.activity.messages == null ? 0 : this.activity.messages.size();
        if (!(this.activity.messages == null || this.activity.messages.size() == 0)) {
            msgId = ((YmtMessage) this.activity.messages.get(0)).getMsgId();
        }
        // With 35 messages whose first has msgId 9001, this passes 9001, 20 and 35 alongside the
        // dialog and peer fields.
        YmtChatManager.getInstance().loadHistoryMessagesPaged(this.activity.dialogId, this.activity.peerUid, this.activity.peerType, msgId, 20, size, new NativeChatDetailActivity$1$1(this));
        AppMethodBeat.o(18511);
    }
}
