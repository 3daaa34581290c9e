/*
 * Pull listener for the activity's swipe-refresh header. The pulling and can-refresh callbacks
 * only log. onRefreshing asks the presenter to load history messages for the activity's current
 * dialogId, peerUid and peerType.
 */
package com.cyrotec.app.sdk.chat.user.activity;

import android.view.View;

import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.plugin.common.view.SwipeRefreshLayoutWithHeaderView;
import com.cyrotec.app.sdk.chat.user.ymtinternal.contract.NativeChatDetailContract;

class NativeChatDetailActivity$1 implements SwipeRefreshLayoutWithHeaderView.OnPullListener {
    final NativeChatDetailActivity this$0;

    NativeChatDetailActivity$1(final NativeChatDetailActivity this$0) {
        this.this$0 = this$0;
    }

    public void onPulling(final View view) {
        LogUtil.e("onPulling");
    }

    public void onCanRefreshing(final View view) {
        LogUtil.e("onCanRefreshing");
    }

    public void onRefreshing(final View view) {
        // The ids are read from the activity when the refresh fires, so a dialogId replaced by a
        // send callback is the one passed to loadHistoryMessages.
        LogUtil.e("onRefreshing");
        ((NativeChatDetailContract.Presenter) this.this$0.mPresenter).loadHistoryMessages(this.this$0.dialogId, this.this$0.peerUid, this.this$0.peerType);
    }
}
